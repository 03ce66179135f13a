/*
 * Runs against a BaseActivity host and logs the cart's view event from the fragment's presenter
 * count and its stored total.
 */
package cartactions;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;

import java.util.HashMap;

import app.cache.AppCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs "view_cart" once the cart shows something to pay: its item count and total.
 */
public final class BaseActivityAction implements Function1<BaseActivity, Unit> {
    private final CartFragment fragment;

    public BaseActivityAction(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(BaseActivity activity) {
        HashMap<String, String> properties = new HashMap<>();
        // The count is read at the moment the action runs, not when the action is created.
        properties.put("items", String.valueOf(fragment.cartPresenter.getCartCount()));
        properties.put("currency", AppCache.getInstance().getConcept().getCurrencyCode());
        // The action is an empty string and the value is the fragment's totalAmount.
        activity.logEventAttributesMetric("view_cart", properties, "", fragment.totalAmount);
        return Unit.INSTANCE;
    }
}
