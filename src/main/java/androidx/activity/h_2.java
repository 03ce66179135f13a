package androidx.activity;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.loyalty.LoyaltyActivity;

/**
 * Runnable whose body is chosen by {@code q}; {@code r} holds the captured target.
 */
public final class h_2 implements Runnable {
    public final int q;
    public final Object r;

    public h_2(Object obj, int i) {
        this.q = i;
        this.r = obj;
    }

    @Override
    public final void run() {
        switch (this.q) {
            case 12:
                // CartFragment.refreshOnUiThread: the cart's lines and totals are drawn again.
                ((CartFragment) this.r).cartPresenter.refreshCart();
                return;
            case 14:
                // The UI part of LoyaltyActivity's delayed task, posted to the UI thread.
                ((LoyaltyActivity.DelayedUiTask) this.r).work.run();
                return;
            default:
                throw new IllegalStateException("h_2 has no case " + this.q);
        }
    }
}
