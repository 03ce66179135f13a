/*
 * Computes and draws the cart screen. It reads lines, promotions and order choices from AppCache,
 * gets server data through CartClient and SoloClient, and sends every result to the CartView. Most
 * entry points end in calculateTotals, which sums each line's getLineTotal plus any promotion
 * item, takes one discount, adds service charges and draws the sums. applyPromoCode and
 * applyCampaign each displace the other's promotion. checkout records the ids of unavailable
 * lines, and removeItem later counts them.
 */
package cart;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.CartClient;
import com.ixravel.solosdk.SoloClient;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.threeten.bp.LocalDate;

import app.cache.AppCache;
import app.cache.CustomerSession;
import app.cache.LocaleManager;
import cache.PriceUtils;
import helpers.InlineHelpers;

/**
 * The cart's logic over AppCache (the cart lines, the applied coupon or campaign, the order type
 * and store) and the SDK client (promo codes, campaigns, service charges, store rules).
 */
public class CartPresenterImpl implements CartPresenter {
    private final CartView view;
    /**
     * A local copy of the cached lines. Each re-read of the cache replaces it rather than merging,
     * and calculateTotals sums over it.
     */
    private List<MenuItem> cartItems = new ArrayList<>();
    /**
     * Stays null until loadPromotions or fetchDigitalCoupons fetches campaigns; until then
     * getDigitalCoupons returns an empty list.
     */
    private List<Campaign> campaigns;
    /**
     * Each charge is a JSON object with "name", "type" and "value". The list is fetched again only
     * when calculateTotals is asked to, so earlier fetches are reused.
     */
    private List<JsonObject> serviceCharges = new ArrayList<>();
    /** Ids of the lines the last checkout found unavailable at the store. */
    private final Set<String> unavailableIds = new HashSet<>();
    private double loyaltyBalance;

    public CartPresenterImpl(CartView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
        view.setupFonts();
    }

    private static AppCache cache() {
        return AppCache.getInstance();
    }

    @Override
    public List<MenuItem> getCartItems() {
        return cartItems;
    }

    /** The choices a line's customer picked that the order store offers, in menu order. */
    private static List<ModifierItem> selectedChoices(MenuItem item) {
        // With no order store, storeId is null, and the location checks below compare against
        // null.
        Store store = cache().getOrderStore();
        String storeId = store != null ? store.getId() : null;
        List<ModifierItem> choices = new ArrayList<>();
        // Sizes, drinks and fries are tested with a null store id. Only the modifier groups and
        // the item's own modifiers are tested against the order store.
        Iterator sizes = InlineHelpers.sizeModifierItems(item);
        while (sizes.hasNext()) {
            addIfSelected(choices, (ModifierItem) sizes.next(), null);
        }
        for (ModifierItem drink : item.getDrinks().getModifierItems()) {
            addIfSelected(choices, drink, null);
        }
        for (ModifierItem fries : item.getFries().getModifierItems()) {
            addIfSelected(choices, fries, null);
        }
        for (ModifierGroup group : item.getModifierGroups()) {
            VisibilityConfig visibility = group.getAttributes().getVisibilityConfig();
            // A whole group is skipped when it lists the order store or starts hidden. Because &&
            // binds tighter than ||, the hidden test applies only when a visibility config exists.
            if (group.getLocationIds().contains(storeId) || visibility != null
                    && "hidden".equalsIgnoreCase(visibility.getInitialValue())) {
                continue;
            }
            for (ModifierItem modifier : group.getModifierItems()) {
                addIfSelected(choices, modifier, storeId);
            }
        }
        for (ModifierItem modifier : item.getModifierItems()) {
            addIfSelected(choices, modifier, storeId);
        }
        return choices;
    }

    private static void addIfSelected(List<ModifierItem> choices, ModifierItem modifier, String storeId) {
        // A choice counts only when it is selected and not listed for storeId, so a selected sauce
        // that lists the order store is left out.
        if (modifier.getAttributes().isSelected() && !modifier.getLocationIds().contains(storeId)) {
            choices.add(modifier);
        }
    }

    @Override
    public String getChoicesText(MenuItem menuItem) {
        // Names are in the app language, and quantity digits are localized. Two choices give
        // "Cheese(1), Sauce(2)", and a line with none gives an empty string.
        String language = LocaleManager.getInstance().getLanguage();
        StringBuilder text = new StringBuilder();
        for (ModifierItem choice : selectedChoices(menuItem)) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(choice.getAttributes().getTranslatedName().getValue(language)).append('(')
                    .append(PriceUtils.formatQuantity(String.valueOf(choice.getAttributes().getQuantity()))).append(')');
        }
        return text.toString();
    }

    @Override
    public double getLineTotal(MenuItem menuItem) {
        // The unit price is looked up for the current store key. A price of 10, one choice at 2 ×
        // 2 and a line quantity of 3 give (10 + 4) × 3 = 42.
        double unit = menuItem.getAttributes().getPrice(AppCache.getStoreKey());
        for (ModifierItem choice : selectedChoices(menuItem)) {
            unit += choice.getAttributes().getPrice() * choice.getAttributes().getQuantity();
        }
        return round(unit * menuItem.getAttributes().getQuantity());
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** The first draw of the lines: the coupons are fetched here, and the loading stays up for update(). */
    @Override
    public void loadCartItems() {
        cartItems = cache().getCartMenuItems();
        view.showCartItems(cartItems, false, true);
    }

    /** The lines and totals drawn again; the coupons were fetched by the first draw. */
    @Override
    public void loadCart() {
        cartItems = cache().getCartMenuItems();
        view.showCartItems(cartItems, true, false);
        // Only a cached promo code is shown again here. A campaign is not shown, though its item
        // still counts in the totals.
        if (cache().getCouponCode() != null) {
            showAppliedCoupon();
        }
        calculateTotals(false, false, null);
    }

    /** Draws the lines again (which also ends a pending skip of the coupon fetch) and the totals. */
    @Override
    public void refreshCart() {
        loadCart();
    }

    @Override
    public int getCartCount() {
        return cache().getCartItemCount();
    }

    @Override
    public void onItemClicked(int position) {
        view.openMenuItem(position);
    }

    @Override
    public void onRemoveClicked(int position) {
        view.confirmRemoveItem(position);
    }

    @Override
    public void removeItem(int position) {
        // Removes from the list AppCache returns and writes it back, so the removal is stored even
        // if that list is a copy. An out-of-range position does nothing.
        ArrayList<MenuItem> items = cache().getCartMenuItems();
        if (position < 0 || position >= items.size()) {
            return;
        }
        MenuItem removed = items.remove(position);
        cache().setCartMenuItems(items);
        view.logRemoveFromCart(removed, getLineTotal(removed));
        // The list and totals are redrawn on the UI thread (CartFragment.refreshOnUiThread -> refreshCart).
        view.refreshOnUiThread();
        // Counts the remaining lines whose ids the last checkout marked unavailable; repeated
        // lines of one id each count.
        int unavailableLeft = 0;
        for (MenuItem item : items) {
            if (unavailableIds.contains(item.getId())) {
                unavailableLeft++;
            }
        }
        // With unavailable lines left, the fragment runs the checkout again, which names them.
        view.onItemRemoved(unavailableLeft);
    }

    @Override
    public void calculateTotals(boolean reloadItems, boolean fetchCharges, Campaign campaign) {
        // With reloadItems, the cache is re-read and the list redrawn first, so the sums below see
        // removals and promotion changes.
        if (reloadItems) {
            cartItems = cache().getCartMenuItems();
            view.refreshCartItems(cartItems);
        }
        // Without fetchCharges, the earlier charges are reused. They start empty, so no charges
        // apply until one fetch has run.
        if (fetchCharges) {
            serviceCharges = CartClient.getServiceCharges(AppCache.getStoreKey());
        }
        double subtotal = 0;
        for (MenuItem item : cartItems) {
            subtotal += getLineTotal(item);
        }
        // A promo code's free item counts only while a code is applied, and a campaign's item only
        // while a campaign applies; each counts at its line total.
        MenuItem couponItem = cache().getCouponMenuItem();
        if (cache().getCouponCode() != null && couponItem != null) {
            subtotal += getLineTotal(couponItem);
        }
        if (campaign == null) {
            campaign = cache().getCampaignPromo();
        }
        MenuItem campaignItem = cache().getCampaignPromotionMenuItem();
        if (campaign != null && campaignItem != null) {
            subtotal += getLineTotal(campaignItem);
        }
        subtotal = round(subtotal);
        // The view receives the subtotal before the discount and charges are known.
        view.showTotalsLoading(subtotal);
        // The discount comes from the promo code, else from the campaign. A subtotal of 60 with a
        // 10 "percentage" code gives 6.
        double discount = round(couponDiscount(campaign, subtotal));
        boolean hasItems = getCartCount() > 0;
        ArrayList<Pair<String, Double>> charges = new ArrayList<>();
        double chargesTotal = 0;
        // The charges as they would be without the discount, for the original price.
        double fullChargesTotal = 0;
        for (JsonObject charge : hasItems ? serviceCharges : new ArrayList<JsonObject>()) {
            // Percentage charges apply to the discounted subtotal. A subtotal of 60, a discount of
            // 6 and a 15 percentage charge give 8.1, and 9 at the full price.
            double amount = chargeAmount(charge, subtotal - discount);
            charges.add(new Pair<>(charge.get("name").getAsString(), amount));
            chargesTotal += amount;
            fullChargesTotal += chargeAmount(charge, subtotal);
        }
        double mukafaa = getMukafaaAmount();
        double total = round(subtotal - discount - mukafaa + chargesTotal);
        boolean currencyEnabled = cache().getConcept().isCurrencySymbolEnabled();
        view.setTotalPrice(currencyEnabled, subtotal, discount + mukafaa, total, charges, mukafaa);
        if (discount > 0) {
            // The original price is shown only when there is a discount: the subtotal minus
            // mukafaa plus the undiscounted charges, so 60 + 9 gives 69.
            view.showOriginalPrice(currencyEnabled, round(subtotal - mukafaa + fullChargesTotal));
        }
        // The VAT note shows only when the cart has items; the given text is used when no
        // translation is cached.
        view.setTaxVisibility(hasItems, cache().translateOrDefault("total_inclusive_vat", "(Total is inclusive of VAT)"));
    }

    /** A "percentage" charge takes value percent of the base; any other takes value. */
    private static double chargeAmount(JsonObject charge, double base) {
        // A "percentage" value of 15 on a base of 54 gives 8.1, and any other type with a value of
        // 5 gives 5. The type match here is case-sensitive, unlike in discountOf.
        double value = charge.get("value").getAsDouble();
        return round("percentage".equals(charge.get("type").getAsString()) ? base * value / 100 : value);
    }

    /**
     * The amount off of the applied promo code, else of the campaign: "percentage" takes value
     * percent of the subtotal, "amount" takes value but no more than the subtotal, and "item"
     * gives an item instead of money off.
     */
    private double couponDiscount(Campaign campaign, double subtotal) {
        // A cached code is looked up again each time. If CartClient no longer finds it, the
        // campaign's promotion is used instead.
        JsonObject promoCode = cache().getCouponCode() != null ? CartClient.findPromoCode(cache().getCouponCode()) : null;
        if (promoCode != null) {
            return discountOf(promoCode.get("type").getAsString(), promoCode.get("value").getAsDouble(), subtotal);
        }
        Promotion promotion = campaign != null ? campaign.getPromotion() : null;
        if (promotion != null) {
            return discountOf(promotion.getAttributes().getType(), promotion.getAttributes().getValue(), subtotal);
        }
        return 0;
    }

    /**
     * The type match ignores case. An "Amount" of 80 on a subtotal of 60 gives 60, a "percentage"
     * of 10 gives 6, and "item" or any other type gives 0.
     */
    static double discountOf(String type, double value, double subtotal) {
        if ("percentage".equalsIgnoreCase(type)) {
            return subtotal * value / 100;
        } else if ("amount".equalsIgnoreCase(type)) {
            return Math.min(value, subtotal);
        }
        return 0;
    }

    @Override
    public void applyPromoCode(String code) {
        // An empty code is rejected without calling CartClient.
        JsonObject promoCode = code.isEmpty() ? null : CartClient.findPromoCode(code);
        if (promoCode == null) {
            view.dismissLoading();
            view.showErrorMessage(cache().translateOrDefault("invalid_promo_code", "Invalid promo code"));
            return;
        }
        String name = promoCode.get("name").getAsString();
        JsonElement item = promoCode.get("menuItem");
        // The code, its name and its free item (parsed from "menuItem" with Gson, or null) are
        // cached together, and couponDiscount and calculateTotals read them.
        cache().setCouponCode(code);
        cache().setCouponName(name);
        cache().setCouponMenuItem(item != null ? new Gson().fromJson(item, MenuItem.class) : null);
        // A promo code replaces an applied campaign: one promotion at a time.
        if (cache().getCampaignPromo() != null) {
            clearCampaign();
            view.updatePromotion(null);
        }
        showAppliedCoupon();
        // reloadItems is true, so the list and the totals pick up the new item and discount.
        calculateTotals(true, false, null);
    }

    /** Shows the cached promo code applied, with its item where it gives one. */
    private void showAppliedCoupon() {
        view.showAppliedCoupon(cache().getCouponCode(), cache().getCouponName());
        if (cache().getCouponMenuItem() != null) {
            view.showPromotionItem(cache().getCouponMenuItem());
        }
    }

    @Override
    public void removeCoupon() {
        // All three coupon values are cleared together; a cached campaign stays as it is.
        cache().setCouponCode(null);
        cache().setCouponName(null);
        cache().setCouponMenuItem(null);
        calculateTotals(true, false, null);
    }

    /**
     * The campaign, its promotion and its promotion item are always cleared as one, in the way
     * applyCampaign sets them.
     */
    private static void clearCampaign() {
        cache().setCampaignPromo(null);
        cache().setCampaignPromotion(null);
        cache().setCampaignPromotionMenuItem(null);
    }

    @Override
    public void loadPromotions(boolean refresh) {
        // Without refresh, an earlier list is reused. The campaign section is only ever shown
        // here, never hidden.
        if (refresh || campaigns == null) {
            campaigns = CartClient.getCampaigns();
        }
        if (!campaigns.isEmpty()) {
            view.showCampaignLayout();
        }
    }

    /**
     * Shows the coupons on request; unasked, only to a signed-in customer who has no promotion
     * applied yet.
     */
    @Override
    public void fetchDigitalCoupons(boolean fromUser) {
        // Always fetches again, even when nothing will be shown, so getDigitalCoupons returns the
        // fresh list.
        campaigns = CartClient.getCampaigns();
        if (!fromUser && (!CustomerSession.instance.isLoggedIn() || cache().hasPromotion())) {
            return;
        }
        if (campaigns.isEmpty()) {
            view.dismissLoading();
            view.showErrorMessage(cache().translateOrDefault("no_promos", "No promos available right now"));
            return;
        }
        int selected = -1;
        Campaign applied = cache().getCampaignPromo();
        // Marks the applied campaign by id. The mark is -1 when no campaign applies or it is no
        // longer offered, and the last match wins.
        for (int i = 0; applied != null && i < campaigns.size(); i++) {
            if (campaigns.get(i).getId().equals(applied.getId())) {
                selected = i;
            }
        }
        view.showDigitalCoupons(getCartCount() > 0, campaigns, selected);
    }

    @Override
    public List<Campaign> getDigitalCoupons() {
        return campaigns != null ? campaigns : new ArrayList<>();
    }

    /** A campaign replaces an applied promo code; an "item" campaign adds its item to the order. */
    @Override
    public void applyCampaign(Campaign campaign) {
        // Only the view of an applied promo code is reset; its cached values are not cleared here.
        if (cache().getCouponCode() != null) {
            view.resetViews();
        }
        Promotion promotion = campaign.getPromotion();
        cache().setCampaignPromo(campaign);
        cache().setCampaignPromotion(promotion);
        // Only an "item" promotion caches its menu item, which calculateTotals then adds at its
        // line total; other types cache null.
        cache().setCampaignPromotionMenuItem(promotion != null && "item".equalsIgnoreCase(promotion.getAttributes().getType())
                ? promotion.getAttributes().getMenuItem() : null);
        view.updatePromotion(campaign);
        cartItems = cache().getCartMenuItems();
        view.showCartItems(cartItems, true, false);
        calculateTotals(false, false, campaign);
    }

    @Override
    public void fetchServiceCharges() {
        calculateTotals(false, true, null);
    }

    /** Shows the order store as the server has it; a store the server no longer has is dropped. */
    @Override
    public void fetchStoreDetails() {
        Store cached = cache().getOrderStore();
        if (cached == null) {
            return;
        }
        // A null reply clears the cached store, and updateOnUiThread redraws the screen without
        // it. With no cached store, nothing is fetched.
        Store store = SoloClient.getInstance().getStore(cached.getId());
        if (store != null) {
            view.updateOrderTypeLabel(store);
        } else {
            cache().setOrderStore(null);
            view.updateOnUiThread();
        }
    }

    @Override
    public void fetchDeliveryDetails() {
        // Prefers the saved address's first line and falls back to the typed delivery address;
        // with neither, the view is left unchanged.
        String address = cache().getOrderAddress() != null ? cache().getOrderAddress().getAttributes().getLine1()
                : cache().getOrderDeliveryAddress();
        if (address != null) {
            view.updateAddress(address);
        }
    }

    /** Caches the order store's integration settings for the payment step. */
    @Override
    public void getIntegrations() {
        String storeKey = AppCache.getStoreKey();
        // Without a store key nothing is fetched, and any earlier integration stays cached.
        if (storeKey != null) {
            cache().setIntegration(CartClient.getIntegration(storeKey));
        }
    }

    /** The signed-in customer's loyalty points, which the payment step can spend. */
    @Override
    public void fetchLoyaltyBalance() {
        // Fetched by the signed-in customer's id; when signed out, the balance is 0 and no request
        // is made.
        loyaltyBalance = CustomerSession.instance.isLoggedIn()
                ? CartClient.getLoyaltyBalance(CustomerSession.instance.getCustomer().getId()) : 0;
    }

    @Override
    public double getLoyaltyBalance() {
        return loyaltyBalance;
    }

    /** The Al Rajhi Mokafa'a points redeemed on this order, as AppCache holds them. */
    @Override
    public double getMukafaaAmount() {
        // Read from a float preference with 0 as the default. Widening it to double means that
        // 0.1f is not exactly 0.1 until the totals round it.
        return cache().prefs.getFloat("MukafaaTransactionAmount", 0f);
    }

    /**
     * A schedule is the picked day (yyyy-MM-dd, today when none) at the picked time of day; it
     * must lie ahead, within the concept's days of advance ordering.
     */
    @Override
    public void scheduleOrder(String date, Date time) {
        // LocalDate.parse expects ISO yyyy-MM-dd and throws on any other text.
        LocalDate day = date != null ? LocalDate.parse(date) : LocalDate.now();
        Calendar picked = Calendar.getInstance();
        picked.setTime(time != null ? time : new Date());
        Calendar at = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so only the day, the hour and the minute
        // remain.
        at.clear();
        at.set(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth(), picked.get(Calendar.HOUR_OF_DAY),
                picked.get(Calendar.MINUTE));
        // A concept that allows 0 days or fewer is treated as allowing 1.
        int maxDays = Math.max(1, cache().getConcept().getMaxDaysAllowedInAdvanceOrder());
        // With maxDays 3, the third day after today is still accepted and the fourth is not; any
        // time already past is rejected.
        if (at.getTime().before(new Date()) || day.isAfter(LocalDate.now().plusDays(maxDays))) {
            view.showErrorMessage(cache().translateOrDefault("pick_a_later_time", "Please pick a time ahead, within the days we take orders for"));
            return;
        }
        // Hands on the time as "yyyy-MM-dd HH:mm" in 24-hour form.
        view.onOrderScheduled(String.format(Locale.US, "%tF %<tR", at));
    }

    /**
     * The checkout rules, in order: a signed-in customer, then an order type with its store, then
     * the store's rules (every line available there, the minimum order), then the store taking
     * orders now.
     */
    @Override
    public boolean checkout() {
        // Each failing step returns false at once, so later rules run only after earlier ones
        // pass.
        if (!CustomerSession.instance.isLoggedIn()) {
            view.openAuthForCheckout();
            return false;
        }
        Store store = cache().getOrderStore();
        if (cache().getOrderType() == OrderType.NONE || store == null) {
            view.goToOrderType(true);
            view.dismissLoading();
            return false;
        }
        JsonObject rules = CartClient.getStoreRules(store.getId());
        List<String> errors = new ArrayList<>();
        // Cleared on every checkout that gets this far, so removeItem counts only lines that the
        // latest store check found.
        unavailableIds.clear();
        if (rules != null && rules.has("unavailableItems")) {
            // Gson reads the list as a raw ArrayList, so ids match only when the server sends them
            // as strings.
            Collection<String> unavailable = new Gson().fromJson(rules.get("unavailableItems"), ArrayList.class);
            String language = LocaleManager.getInstance().getLanguage();
            for (MenuItem item : cache().getCartMenuItems()) {
                if (unavailable.contains(item.getId())) {
                    unavailableIds.add(item.getId());
                    errors.add(item.getName(language) + " " + cache().translateOrDefault("is_not_available_at_branch",
                            "is not available at this branch"));
                }
            }
        }
        double subtotal = 0;
        for (MenuItem item : cache().getCartMenuItems()) {
            subtotal += getLineTotal(item);
        }
        // A missing rules object or minimumOrder gives a minimum of 0. This subtotal leaves out
        // discounts and promotion items.
        double minimum = rules != null && rules.has("minimumOrder") ? rules.get("minimumOrder").getAsDouble() : 0;
        if (subtotal < minimum) {
            errors.add(cache().translateOrDefault("minimum_order_is", "The minimum order is") + " "
                    + PriceUtils.formatPrice(minimum, cache().getConcept().isCurrencySymbolEnabled()));
        }
        if (!errors.isEmpty()) {
            view.showErrorList(errors);
            return false;
        }
        // The store counts as open unless the rules say "open": false.
        if (rules != null && rules.has("open") && !rules.get("open").getAsBoolean()) {
            view.showCheckoutError(cache().translateOrDefault("branch_closed", "This branch is not taking orders right now"));
            return false;
        }
        return true;
    }
}
