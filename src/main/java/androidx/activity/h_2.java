/*
 * Runs one of two UI actions, picked by the case number given to the constructor. Case 12 redraws
 * a CartFragment's cart through its presenter. Case 14 runs the work of a
 * LoyaltyActivity.DelayedUiTask. The target must be of the type its case casts to.
 */
package androidx.activity;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.loyalty.LoyaltyActivity;

/**
 * Runnable whose body is chosen by {@code caseId}; {@code target} holds the captured target.
 */
public final class h_2 implements Runnable {
    public final int caseId;
    public final Object target;

    public h_2(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 12:
                // CartFragment.refreshOnUiThread: the cart's lines and totals are drawn again.
                ((CartFragment) this.target).cartPresenter.refreshCart();
                return;
            case 14:
                // The UI part of LoyaltyActivity's delayed task, posted to the UI thread.
                ((LoyaltyActivity.DelayedUiTask) this.target).work.run();
                return;
            default:
                // An unknown case number fails only when the Runnable runs, not when it is built.
                throw new IllegalStateException("h_2 has no case " + this.caseId);
        }
    }
}
