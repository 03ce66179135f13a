/*
 * Captures a cart fragment, an index and a case id for later running. Only caseId 2 does anything;
 * any other value makes run do nothing.
 */
package runnables;

import com.ixravel.cart.views.CartFragment;

/**
 * Runnable whose body is chosen by caseId; case 2 applies the digital coupon at index, picked in
 * the coupon list.
 */
public final class CouponRunnable implements Runnable {
    private final CartFragment fragment;
    private final int index;
    private final int caseId;

    public CouponRunnable(CartFragment fragment, int index, int caseId) {
        this.fragment = fragment;
        this.index = index;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        if (caseId == 2) {
            // The coupon list is read when run executes, so index must still be valid at that
            // time.
            fragment.cartPresenter.applyCampaign(fragment.cartPresenter.getDigitalCoupons().get(index));
        }
    }
}
