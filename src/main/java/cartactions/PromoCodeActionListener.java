/*
 * Sends the keyboard's action key from the promo code field to the fragment's submit step.
 */
package cartactions;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixravel.cart.views.CartFragment;

/**
 * The keyboard's action key in the promo code field applies the code (case 0).
 */
public final class PromoCodeActionListener implements TextView.OnEditorActionListener {
    private final CartFragment fragment;
    private final int caseId;

    public PromoCodeActionListener(CartFragment fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A disabled field, which shows an applied coupon, is not resubmitted.
        if (caseId == 0 && view.isEnabled()) {
            fragment.submitPromoCode();
            return true;
        }
        // false lets the keyboard's default action for that key proceed.
        return false;
    }
}
