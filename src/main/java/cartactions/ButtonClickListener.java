/*
 * Routes the cart's plain buttons to cache resets, presenter calls or fragment steps, chosen by
 * the caseId fixed at construction. Any caseId other than 0 to 3 does nothing.
 */
package cartactions;

import android.view.View;

import com.ixravel.cart.views.CartFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.cache.AppCache;

/**
 * The cart's buttons, by caseId: 0 drops the promotional item, 1 drops the Mokafa'a redemption,
 * 2 confirms the schedule picked on the panel, 3 applies the promo code or removes the applied one.
 */
public final class ButtonClickListener implements View.OnClickListener {
    private final CartFragment fragment;
    private final int caseId;

    public ButtonClickListener(CartFragment fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        AppCache cache = AppCache.getInstance();
        switch (caseId) {
            case 0:
                // The item came with a promo code or with a campaign; dropping it drops that promotion.
                if (cache.getCouponMenuItem() != null) {
                    fragment.resetViews();
                } else {
                    // All three campaign fields are cleared before the view is told and the cart
                    // is refreshed, so both read a cache that no longer holds the campaign.
                    cache.setCampaignPromo(null);
                    cache.setCampaignPromotion(null);
                    cache.setCampaignPromotionMenuItem(null);
                    fragment.updatePromotion(null);
                    fragment.cartPresenter.refreshCart();
                }
                break;
            case 1:
                // The transaction is reset and its discount row hidden before totals are
                // recalculated, so the new totals are built without it.
                cache.resetMukafaaTransaction();
                fragment.hideDiscount();
                fragment.cartPresenter.calculateTotals(false, false, null);
                break;
            case 2:
                // The panel closes first. The schedule then uses selectedDate, and selectedTime as
                // last set by TimeChangedListener.
                fragment.binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                fragment.cartPresenter.scheduleOrder(fragment.selectedDate, fragment.selectedTime);
                break;
            case 3:
                // After showAppliedCoupon the field is locked and this button reads "Remove".
                if (fragment.binding.main.promoCode.isEnabled()) {
                    fragment.submitPromoCode();
                } else {
                    fragment.resetViews();
                }
                break;
            default:
                break;
        }
    }
}
