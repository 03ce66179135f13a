/*
 * For case number 10, redraws the whole screen of the CartFragment held in target. The number and
 * the target are fixed at construction and are checked only when run.
 */
package androidx.appcompat.widget;

import com.ixravel.cart.views.CartFragment;

/**
 * Runnable whose body is chosen by {@code caseId}; {@code target} holds the captured target.
 */
public final class w0_2 implements Runnable {
    public final int caseId;
    public final Object target;

    public w0_2(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 10:
                // CartFragment.updateOnUiThread: the whole cart screen is drawn again.
                ((CartFragment) this.target).update();
                return;
            default:
                throw new IllegalStateException("w0_2 has no case " + this.caseId);
        }
    }
}
