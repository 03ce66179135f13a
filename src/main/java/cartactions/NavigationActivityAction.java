/*
 * Marks the cart as the host's selected page by setting one field on a NavigationActivity.
 */
package cartactions;

import com.freshchefgrill.android.R;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.NavigationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * On a NavigationActivity, the host records the cart as its shown page, which lets the cart's
 * coupon list open there.
 */
public final class NavigationActivityAction implements Function1<NavigationActivity, Unit> {
    /** Takes the cart page it runs for, as the other host actions do; the host's field is all it sets. */
    public NavigationActivityAction(CartFragment fragment) {
    }

    @Override
    public Unit invoke(NavigationActivity activity) {
        // Writes the id directly on each run; no other state is touched.
        activity.selectedNavId = R.id.nav_cart;
        return Unit.INSTANCE;
    }
}
