/*
 * Defines the cart screen's presenter, which CartPresenterImpl carries out against a CartView.
 * Besides the BasePresenter start step, its calls draw the lines, compute the totals, manage the
 * promo code or campaign, fetch store, delivery, integration and loyalty data, and schedule and
 * gate the checkout.
 */
package cart;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Date;
import java.util.List;

import ui.BasePresenter;

/**
 * The cart's logic: the cart lines and totals from AppCache, promo codes, digital coupons and
 * campaigns, service charges, removal, the schedule and the checkout rules.
 */
public interface CartPresenter extends BasePresenter {
    List<MenuItem> getCartItems();

    /** The selected choices of a line, as "Name(quantity), ..." */
    String getChoicesText(MenuItem menuItem);

    /** A line's price: unit price plus its selected choices, times its quantity. */
    double getLineTotal(MenuItem menuItem);

    void loadCartItems();

    void loadCart();

    void refreshCart();

    int getCartCount();

    void onItemClicked(int position);

    /**
     * Only asks the view for confirmation; removeItem does the removal.
     */
    void onRemoveClicked(int position);

    void removeItem(int position);

    /** Totals from the cart lines and the applied promotion (campaign, or the cached one when null). */
    void calculateTotals(boolean reloadItems, boolean fetchCharges, Campaign campaign);

    /**
     * An empty or unknown code shows an error and leaves the cached promotion unchanged.
     */
    void applyPromoCode(String code);

    void removeCoupon();

    void fetchDigitalCoupons(boolean fromUser);

    List<Campaign> getDigitalCoupons();

    void loadPromotions(boolean refresh);

    void applyCampaign(Campaign campaign);

    void fetchServiceCharges();

    void fetchStoreDetails();

    void fetchDeliveryDetails();

    void getIntegrations();

    void fetchLoyaltyBalance();

    double getLoyaltyBalance();

    double getMukafaaAmount();

    /**
     * Reports the result through the view rather than by a return value.
     */
    void scheduleOrder(String date, Date time);

    /** Runs the checkout rules; true when the order may go on to the next step. */
    boolean checkout();
}
