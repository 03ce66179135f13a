/*
 * Routes taps on two cart rows to the presenter or the fragment by caseId; any other caseId does
 * nothing.
 */
package cartactions;

import android.view.View;

import com.ixravel.cart.views.CartFragment;

/**
 * The cart's rows, by caseId: 0 (the campaign row) lists the digital coupons, 1 (the schedule
 * row) opens the scheduling panel.
 */
public final class LayoutClickListener implements View.OnClickListener {
    private final CartFragment fragment;
    private final int caseId;

    public LayoutClickListener(CartFragment fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        if (caseId == 0) {
            // true is passed to the presenter as the argument of fetchDigitalCoupons.
            fragment.cartPresenter.fetchDigitalCoupons(true);
        } else if (caseId == 1) {
            fragment.expandPanel();
        }
    }
}
