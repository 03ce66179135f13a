/*
 * Ties the host's schedule label to the current cart fragment and shows the label only on the cart
 * destination. It runs once for each cart fragment that reaches a MainActivity.
 */
package cartactions;

import android.view.View;

import com.freshchefgrill.android.R;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;

import app.cache.AppCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * On MainActivity, the host's "Tap here to schedule your order" line opens the cart's scheduling
 * panel; it shows while the cart is the current page and the concept takes advance orders.
 */
public final class MainActivityAction implements Function1<MainActivity, Unit> {
    private final CartFragment fragment;

    public MainActivityAction(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MainActivity activity) {
        View scheduleLabel = activity.getBinding().scheduleOrderLabel;
        // Set on every run, so the label's click always reaches the latest cart fragment rather
        // than an earlier one.
        scheduleLabel.setOnClickListener(view -> fragment.expandPanel());
        // One listener per host, marked on the label: the cart page is made anew on each visit.
        if (scheduleLabel.getTag(R.id.nav_cart) == null) {
            scheduleLabel.setTag(R.id.nav_cart, Boolean.TRUE);
            // Visibility is worked out on every destination change, and the concept's
            // advance-order flag is read at that moment, not when the listener is added.
            activity.getNavController().addOnDestinationChangedListener((controller, destination, arguments) ->
                    scheduleLabel.setVisibility(destination.id == R.id.nav_cart
                            && AppCache.getInstance().getConcept().getAllowAdvanceOrder() ? View.VISIBLE : View.GONE));
        }
        return Unit.INSTANCE;
    }
}
