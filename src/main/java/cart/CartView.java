/*
 * Declares every call the cart presenter makes on the cart screen. These cover setting up views,
 * translations and fonts, and showing or refreshing the cart lines, totals, charges, coupons,
 * promotions and schedule. They also cover sending the customer to sign in or to the order type,
 * and showing messages, errors and the loading state. The presenter is handed over as a plain
 * Object through setPresenter, so the view holds no compile-time link to its type. List parameters
 * take subtypes of MenuItem and Campaign, so callers may pass lists of their own subclasses.
 */
package cart;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart screen as its presenter sees it.
 */
public interface CartView {
    void setupViews();

    void setupTranslations();

    void setupFonts();

    void setPresenter(Object presenter);

    void update();

    void resetViews();

    void openAuthForCheckout();

    void showCartItems(List<? extends MenuItem> menuItems, boolean skipCouponFetch, boolean keepLoading);

    void showCheckoutError(String error);

    /**
     * charges is a raw ArrayList, so nothing here fixes the type of its elements.
     */
    void setTotalPrice(boolean currencyEnabled, double subtotal, double discount, double total, ArrayList charges,
            double alrajhiAmount);

    void onOrderScheduled(String scheduleTime);

    void updatePromotion(Campaign campaign);

    void openMenuItem(int position);

    void updateAddress(String address);

    void showPromotionItem(MenuItem menuItem);

    void goToOrderType(boolean checkout);

    void showAppliedCoupon(String code, String name);

    void showDigitalCoupons(boolean enabled, List<? extends Campaign> digitalCoupons, int selectedPosition);

    void updateOrderTypeLabel(Store store);

    void showCampaignLayout();

    void refreshCartItems(List<? extends MenuItem> menuItems);

    void onItemRemoved(int remainingCount);

    void confirmRemoveItem(int position);

    void showTotalsLoading(double subtotal);

    void refreshOnUiThread();

    void hideDiscount();

    void showErrorMessage(String error);

    void notifyItemChanged(int index);

    void showMessage(String message);

    void updateOnUiThread();

    void setTaxVisibility(boolean visible, CharSequence text);

    String getStringValue(String key);

    void showOriginalPrice(boolean currencyEnabled, double originalPrice);

    void logRemoveFromCart(MenuItem item, double value);

    void showErrorList(List<String> list);

    void dismissLoading();
}
