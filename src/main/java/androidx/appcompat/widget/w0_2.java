package androidx.appcompat.widget;

import com.ixravel.cart.views.CartFragment;

/**
 * Runnable whose body is chosen by {@code q}; {@code r} holds the captured target.
 */
public final class w0_2 implements Runnable {
    public final int q;
    public final Object r;

    public w0_2(Object obj, int i) {
        this.q = i;
        this.r = obj;
    }

    @Override
    public final void run() {
        switch (this.q) {
            case 10:
                // CartFragment.updateOnUiThread: the whole cart screen is drawn again.
                ((CartFragment) this.r).update();
                return;
            default:
                throw new IllegalStateException("w0_2 has no case " + this.q);
        }
    }
}
