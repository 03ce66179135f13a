/*
 * Keeps app and ordering state in a private SharedPreferences file named "Cache", storing objects
 * as Gson JSON that the getters parse back with JsonHelper's Gson and the TypeToken subclasses at
 * the end. One shared AppCache is reached through the static instance field, which getInstance
 * only returns, so it must be assigned before getStoreKey or getCartItemCount run. The cart is a
 * JSON list under "CartMenuItems": addToCart has findMatchingCartItem fold a new item into an
 * equal entry by summing quantities, or else appends it, then saves the list. clearCart resets
 * cart, order, delivery, coupon, promotion and card keys together, and translate picks en_US or
 * ar_SA text from a stored table.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixravel.country.SupportedCountry;
import com.ixravel.country.SupportedCountryResponse;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import helpers.InlineHelpers;

import json.JsonHelper;
import popup.Popup;
import util.PrefsWriter;

/**
 * Accessors work directly on prefs and hold no copies in fields, so getters read whatever the last
 * write left there; each parse returns a new object whose edits persist only through the matching
 * setter.
 */
public final class AppCache {
    /**
     * Public and reassignable; every key in this class lives in this one preferences file, so
     * replacing it switches the whole cache.
     */
    public SharedPreferences prefs;
    /**
     * The constructor does not set this field, so it stays null until assigned elsewhere;
     * getStoreKey and getCartItemCount reach their state through getInstance().
     */
    public static AppCache instance = null;

    /**
     * Returns null when no order store is cached; otherwise the order store's id.
     */
    public static String getStoreKey() {
        // The Store is parsed only to test whether one is cached; the returned id comes from
        // InlineHelpers.orderStoreId(), not from this object. After setOrderStore(null) the stored
        // JSON null parses to null, so this returns null.
        Store store = getInstance().getOrderStore();
        return store != null ? InlineHelpers.orderStoreId() : null;
    }

    public AppCache(Context context) {
        // MODE_PRIVATE keeps the file to this app; the name "Cache" is shared by every key read or
        // written in this class.
        this.prefs = context.getSharedPreferences("Cache", Context.MODE_PRIVATE);
    }

    /**
     * The lock only covers reading the field; nothing here creates an instance, so this returns
     * null until instance is assigned.
     */
    public static synchronized AppCache getInstance() {
        return instance;
    }

    public final boolean isLanguageSet() {
        // False when the key is missing; markLanguageSet is the only method here that writes this
        // key, and it only writes true.
        return prefs.getBoolean("Language", false);
    }

    public final void markLanguageSet() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Language", true);
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // later read in this process sees true even before the disk write finishes.
        editor.apply();
    }

    public final void setIntegration(Integration integration) {
        // Gson turns a null argument into the text "null", which is passed on to PrefsWriter; the
        // matching getter parses "null" back to null rather than treating it as a missing key.
        String object = new Gson().toJson(integration);
        PrefsWriter.putString(this.prefs, "Integration", object);
    }

    public final void setConcept(Concept concept) {
        String object = new Gson().toJson(concept);
        PrefsWriter.putString(this.prefs, "Concept", object);
    }

    public final void setApplication(Application application) {
        String object = new Gson().toJson(application);
        PrefsWriter.putString(this.prefs, "Application", object);
    }

    public final Application getApplication() {
        Application application = null;
        // Returns null both when the key was never written and when a setter stored the JSON null
        // literal, because Gson parses "null" to null.
        String object = this.prefs.getString("Application", (String) null);
        if (object != null) {
            application = JsonHelper.getGson().fromJson(object, new ApplicationType().getType());
        }
        return application;
    }

    public final boolean hasPromotion() {
        // True when either a coupon code or a campaign promo is cached; the campaign is checked by
        // reading and parsing its JSON again.
        return ((getCouponCode() == null) && (getCampaignPromo() == null)) ? false : true;
    }

    public final void setConceptKey(String key) {
        // Stored as given; getConceptKey returns "" when the key is missing.
        PrefsWriter.putString(this.prefs, "Concept_Key", key);
    }

    public final void setSigninUsername(String username) {
        PrefsWriter.putString(this.prefs, "SigninUsername", username);
    }

    public final void setCartMenuItems(ArrayList<MenuItem> arrayList) {
        // Replaces the whole stored cart; addToCart, findMatchingCartItem and getCartItemCount all
        // read this same "CartMenuItems" string.
        String object = new Gson().toJson(arrayList);
        PrefsWriter.putString(this.prefs, "CartMenuItems", object);
    }

    public final String getMenuId() {
        // Defaults to "" rather than null, so callers test for an empty string to see that no menu
        // id is cached.
        return this.prefs.getString("MenuId", "");
    }

    public final void setMenuId(String menuId) {
        PrefsWriter.putString(this.prefs, "MenuId", menuId);
    }

    public final void setSliderId(String sliderId) {
        PrefsWriter.putString(this.prefs, "SliderId", sliderId);
    }

    public final void setMidSliderId(String midSliderId) {
        PrefsWriter.putString(this.prefs, "MidSliderId", midSliderId);
    }

    public final MenuCategory getFavoriteMenuCategory() {
        MenuCategory menuCategory = null;
        String object = this.prefs.getString("FavoriteMenuCategory", (String) null);
        if (object != null) {
            menuCategory = JsonHelper.getGson().fromJson(object, new FavoriteMenuCategoryType().getType());
        }
        return menuCategory;
    }

    public final MenuItem getFavoriteMenuItem() {
        MenuItem menuItem = null;
        String object = this.prefs.getString("FavoriteMenuItem", (String) null);
        if (object != null) {
            menuItem = JsonHelper.getGson().fromJson(object, new FavoriteMenuItemType().getType());
        }
        return menuItem;
    }

    public final String getSliderMenuCategory() {
        return this.prefs.getString("SliderMenuCategory", "");
    }

    public final Campaign getCampaignPromo() {
        Campaign campaign = null;
        String object = this.prefs.getString("CampaignPromo", (String) null);
        // setOrderStore may rewrite this key with an added "location" property, so the value
        // parsed here can come from that method as well as from setCampaignPromo.
        if (object != null) {
            campaign = JsonHelper.getGson().fromJson(object, new CampaignType().getType());
        }
        return campaign;
    }

    public final void setCampaignPromo(Campaign campaign) {
        String object = new Gson().toJson(campaign);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("CampaignPromo", object);
        // commit() writes synchronously and returns only after the disk write, unlike the apply()
        // used by several other setters; its boolean result is ignored.
        editor.commit();
    }

    public final Promotion getCampaignPromotion() {
        Promotion promotion = null;
        // Kept apart from the Campaign under its own key; getCartItemCount counts the promotion
        // item only when the campaign, this promotion and the promotion menu item are all cached.
        String object = this.prefs.getString("CampaignPromotion", (String) null);
        if (object != null) {
            promotion = JsonHelper.getGson().fromJson(object, new PromotionType().getType());
        }
        return promotion;
    }

    public final void setCampaignPromotion(Promotion promotion) {
        String object = new Gson().toJson(promotion);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("CampaignPromotion", object);
        editor.commit();
    }

    public final MenuItem getCampaignPromotionMenuItem() {
        MenuItem menuItem = null;
        String object = this.prefs.getString("CampaignPromotionMenuItem", (String) null);
        if (object != null) {
            menuItem = JsonHelper.getGson().fromJson(object, new PromotionMenuItemType().getType());
        }
        return menuItem;
    }

    public final void setCampaignPromotionMenuItem(MenuItem menuItem) {
        String object = new Gson().toJson(menuItem);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("CampaignPromotionMenuItem", object);
        editor.commit();
    }

    public final String getLatestOrder() {
        // Returns "" when no order number was stored by setLatestOrder.
        return this.prefs.getString("LatestOrder", "");
    }

    public final void setMenuCached(long time) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // The long is stored as given; nothing here converts or checks its time unit.
        editor.putLong("MenuCached", time);
        editor.apply();
    }

    public final Store getOrderStore() {
        Store store = null;
        // Each call parses a new Store, so changing the returned object does not change the cache
        // until it is passed to setOrderStore.
        String object = this.prefs.getString("OrderStore", (String) null);
        if (object != null) {
            store = JsonHelper.getGson().fromJson(object, new StoreType().getType());
        }
        return store;
    }

    public final Integration getIntegration() {
        Integration integration = null;
        String object = this.prefs.getString("Integration", (String) null);
        if (object != null) {
            integration = JsonHelper.getGson().fromJson(object, new IntegrationType().getType());
        }
        return integration;
    }

    public final String getConceptKey() {
        return this.prefs.getString("Concept_Key", "");
    }

    public final SupportedCountry getCountry() {
        SupportedCountry supportedCountry = null;
        String object = this.prefs.getString("Country", (String) null);
        if (object != null) {
            supportedCountry = JsonHelper.getGson().fromJson(object, new CountryType().getType());
        }
        return supportedCountry;
    }

    public final void setCountry(SupportedCountry country) {
        String object = new Gson().toJson(country);
        PrefsWriter.putString(this.prefs, "Country", object);
    }

    public static List<SupportedCountry> loadSupportedCountries(Context context) {
        // Builds a resource name by replacing every dot in a fixed package-style string with an
        // underscore and adding ".json"; for example "a.b.c" would give "a_b_c.json".
        String companyName = "com.freshchefgrill.android".replace(".", "_");
        JSONObject object = JsonHelper.readJson(context, companyName + ".json");
        if (object == null) {
            // The generic SupportedCountry.json is read only when the name-specific file yields no
            // JSON object.
            object = JsonHelper.readJson(context, "SupportedCountry.json");
        }
        if (object != null) {
            // The org.json object is turned back into text because Gson parses strings, not
            // JSONObject instances.
            String json = object.toString();
            Gson gson = new Gson();
            SupportedCountryResponse response;
            try {
                response = gson.fromJson(json, SupportedCountryResponse.class);
            } catch (Exception e) {
                // A Gson parse failure is printed with its stack trace.
                e.printStackTrace();
                response = null;
            }
            return response.data;
        }

        // With neither file readable the result is Collections.emptyList(), which is immutable, so
        // callers cannot add to it.
        return Collections.emptyList();
    }

    public final OrderType getOrderType() {
        OrderType orderType;
        // The stored int, or NONE's value when the key is missing, is mapped by the switch below.
        int defValue = this.prefs.getInt("OrderType", OrderType.NONE.getValue());
        // The numbers 0 to 4 are read back in the form setOrderType writes, type.getValue(); for
        // example a stored 3 yields DELIVERY, and any value outside 0 to 4 falls back to NONE.
        switch (defValue) {
            case 0:
                orderType = OrderType.NONE;
                break;
            case 1:
                orderType = OrderType.PICKUP;
                break;
            case 2:
                orderType = OrderType.DINE_IN;
                break;
            case 3:
                orderType = OrderType.DELIVERY;
                break;
            case 4:
                orderType = OrderType.CURBSIDE;
                break;
            default:
                orderType = OrderType.NONE;
                break;
        }
        return orderType;
    }

    public final String getOrderLatitude() {
        // Order latitude and longitude default to "", while the delivery location getters below
        // default to null, so the two sets need different emptiness checks.
        return this.prefs.getString("OrderLatitude", "");
    }

    public final String getOrderLongitude() {
        return this.prefs.getString("OrderLongitude", "");
    }

    public final Address getOrderAddress() {
        Address address = null;
        String object = this.prefs.getString("OrderAddress", (String) null);
        if (object != null) {
            address = JsonHelper.getGson().fromJson(object, new AddressType().getType());
        }
        return address;
    }

    public final String getOrderDeliveryAddress() {
        return this.prefs.getString("OrderDeliveryAddress", (String) null);
    }

    public final String getOrderDeliveryLatitude() {
        return this.prefs.getString("OrderDeliveryLatitude", (String) null);
    }

    public final String getOrderDeliveryLongitude() {
        return this.prefs.getString("OrderDeliveryLongitude", (String) null);
    }

    public final String getOrderDeliveryTelephone() {
        return this.prefs.getString("OrderDeliveryTelephone", (String) null);
    }

    public final String getOrderDeliveryLabel() {
        return this.prefs.getString("OrderDeliveryLabel", (String) null);
    }

    public final String getOrderDeliveryInstructions() {
        return this.prefs.getString("OrderDeliveryInstructions", (String) null);
    }

    public final void setOrderLatitude(String latitude) {
        // Written through PrefsWriter like the other plain string setters; clearCart passes null
        // here to reset the value.
        PrefsWriter.putString(this.prefs, "OrderLatitude", latitude);
    }

    public final void setOrderLongitude(String longitude) {
        PrefsWriter.putString(this.prefs, "OrderLongitude", longitude);
    }

    public final void setOrderAddress(Address address) {
        String object = new Gson().toJson(address);
        PrefsWriter.putString(this.prefs, "OrderAddress", object);
    }

    public final void setOrderDeliveryAddress(String address) {
        PrefsWriter.putString(this.prefs, "OrderDeliveryAddress", address);
    }

    public final void setOrderDeliveryLatitude(String latitude) {
        PrefsWriter.putString(this.prefs, "OrderDeliveryLatitude", latitude);
    }

    public final void setOrderDeliveryLongitude(String longitude) {
        PrefsWriter.putString(this.prefs, "OrderDeliveryLongitude", longitude);
    }

    public final void setOrderDeliveryTelephone(String telephone) {
        PrefsWriter.putString(this.prefs, "OrderDeliveryTelephone", telephone);
    }

    public final void setOrderDeliveryLabel(String label) {
        PrefsWriter.putString(this.prefs, "OrderDeliveryLabel", label);
    }

    public final void setOrderDeliveryInstructions(String instructions) {
        PrefsWriter.putString(this.prefs, "OrderDeliveryInstructions", instructions);
    }

    public final ArrayList<MenuItem> getCartMenuItems() {
        ArrayList<MenuItem> arrayList = null;
        // An absent key yields a new empty list that callers can add to; edits reach storage only
        // through setCartMenuItems or addToCart.
        String object = this.prefs.getString("CartMenuItems", (String) null);
        if (object != null) {
            arrayList = JsonHelper.getGson().fromJson(object, new CartMenuItemsType().getType());
        } else {
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }

    public final String getCartNotes() {
        return this.prefs.getString("CartNotes", "");
    }

    public final int getCartItemCount() {
        int count = 0;
        String object = this.prefs.getString("CartMenuItems", (String) null);
        // With no "CartMenuItems" key the count stays 0 and the coupon and campaign items are not
        // counted either, since those checks sit inside this branch.
        if (object != null) {
            try {
                List<MenuItem> menuItems = JsonHelper.getGson().fromJson(object, new CartCountItemsType().getType());
                for (MenuItem menuItem : menuItems) {
                    // Counts units, not entries: entries with quantities 2 and 1 give 3, and a
                    // cached coupon item of quantity 1 raises the total to 4.
                    count += menuItem.getAttributes().getQuantity();
                }
                // The coupon item counts only when a coupon code is also stored; these reads go
                // through getInstance() rather than this, so they use the shared instance's
                // preferences.
                if (getInstance().getCouponCode() != null && getInstance().getCouponMenuItem() != null) {
                    count += getInstance().getCouponMenuItem().getAttributes().getQuantity();
                }
                // The campaign item counts only when the campaign, its promotion and the promotion
                // menu item are all cached.
                if ((getInstance().getCampaignPromo() != null && getInstance().getCampaignPromotion() != null) && getInstance().getCampaignPromotionMenuItem() != null) {
                    count += getInstance().getCampaignPromotionMenuItem().getAttributes().getQuantity();
                }
            } catch (Exception e) {
                e.printStackTrace();
                setCartMenuItems(new ArrayList<>());
                return 0;
            }
        }
        return count;
    }

    public final PaymentType getOrderPayment() {
        // The stored text, or NONE's value when missing, is compared case-insensitively with each
        // known value in turn; text differing from CARD's value only in letter case maps to CARD,
        // and unmatched text gives NONE.
        String defValue = this.prefs.getString("OrderPayment", PaymentType.NONE.getValue());
        PaymentType paymentType = PaymentType.NONE;
        if (defValue.equalsIgnoreCase(PaymentType.CASH.getValue())) {
            paymentType = PaymentType.CASH;
        } else if (defValue.equalsIgnoreCase(PaymentType.CARD.getValue())) {
            paymentType = PaymentType.CARD;
        } else if (defValue.equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue())) {
            paymentType = PaymentType.CARD_ON_DELIVERY;
        } else if (defValue.equalsIgnoreCase(PaymentType.CARD_ON_PICKUP.getValue())) {
            paymentType = PaymentType.CARD_ON_PICKUP;
        }
        return paymentType;
    }

    public final String getColorMain() {
        // Defaults to "#000000" when no color was stored, so callers get a color string even
        // before setColorMain runs.
        return this.prefs.getString("ColorMain", "#000000");
    }

    public final boolean isOnboardingDone() {
        return this.prefs.getBoolean("Onboarding", false);
    }

    public final String getCouponCode() {
        // Null, not "", when unset; hasPromotion and getCartItemCount test it against null.
        return this.prefs.getString("CouponCode", (String) null);
    }

    public final void setCouponCode(String code) {
        PrefsWriter.putString(this.prefs, "CouponCode", code);
    }

    public final String getCouponName() {
        return this.prefs.getString("CouponName", (String) null);
    }

    public final void setCouponName(String name) {
        PrefsWriter.putString(this.prefs, "CouponName", name);
    }

    public final MenuItem getCouponMenuItem() {
        MenuItem menuItem = null;
        String object = this.prefs.getString("CouponMenuItem", (String) null);
        if (object != null) {
            menuItem = JsonHelper.getGson().fromJson(object, new CouponMenuItemType().getType());
        }
        return menuItem;
    }

    public final void setCouponMenuItem(MenuItem menuItem) {
        String object = new Gson().toJson(menuItem);
        PrefsWriter.putString(this.prefs, "CouponMenuItem", object);
    }

    public final Concept getConcept() {
        Concept concept = null;
        String object = this.prefs.getString("Concept", (String) null);
        if (object != null) {
            // Concept is not generic, so Concept.class works here in place of a TypeToken.
            concept = JsonHelper.getGson().fromJson(object, Concept.class);
        }
        return concept;
    }

    public final void setUpsell2(boolean upsell) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("Upsell", upsell);
        editor.apply();
    }

    public final boolean isUpsell2() {
        // Defaults to true when unset, matching the value clearCart writes through
        // setUpsell2(true).
        return this.prefs.getBoolean("Upsell", true);
    }

    public final void clearCart() {
        // The cart key is set to an empty JSON list, not removed, so getCartMenuItems and
        // getCartItemCount parse "[]" and report an empty cart.
        setCartMenuItems(new ArrayList<>());
        SharedPreferences.Editor editor = this.prefs.edit();
        // Notes are reset to "", the same value getCartNotes returns when the key is missing.
        editor.putString("CartNotes", "");
        editor.apply();
        setUpsell2(true);
        // NONE is stored by its getValue() number, which getOrderType maps back to NONE.
        setOrderType(OrderType.NONE);
        setOrderLatitude(null);
        setOrderLongitude(null);
        // Passing null skips setOrderStore's campaign location update, and the store is committed
        // as the JSON null literal so getOrderStore and getStoreKey return null; this runs before
        // setCampaignPromo(null) below.
        setOrderStore(null);
        setOrderAddress(null);
        setCurbsideCar(null);
        setOrderDeliveryAddress(null);
        setOrderDeliveryLatitude(null);
        setOrderDeliveryLongitude(null);
        setOrderDeliveryTelephone(null);
        setOrderDeliveryLabel(null);
        setOrderDeliveryInstructions(null);
        setCouponCode(null);
        setCouponName(null);
        setCouponMenuItem(null);
        setCampaignPromo(null);
        // Digital coupons are reset to an empty string rather than null, unlike the neighbouring
        // coupon fields.
        setDigitalCoupons("");
        setCampaignPromotion(null);
        setCampaignPromotionMenuItem(null);
        // The writes in this method mix apply(), commit() and PrefsWriter, so they do not reach
        // disk as one atomic change.
        setCustomerCards(null);
    }

    public final void resetMukafaaTransaction() {
        // The amount is reset through the float-storing setter, and the id is set to "", which is
        // also what getMukafaaTransactionId returns when unset.
        setMukafaaTransactionAmount(0.0d);
        PrefsWriter.putString(this.prefs, "MukafaaTransactionId", "");
    }

    public final void addToCart(MenuItem menuItem) {
        // Passing -1 means no cart position is skipped, since indexOf does not return -1 for an
        // element found in the list; on a match the returned list already holds the summed
        // quantity.
        Pair<Boolean, ArrayList<MenuItem>> itemPair = findMatchingCartItem(-1, menuItem);
        // Only an item with no equal entry is appended; a matched one has already been folded into
        // an existing entry.
        if (!itemPair.first) {
            itemPair.second.add(menuItem);
        }
        // getNotes() must be non-null here. When the new item has notes and the cart now holds
        // exactly one entry, that entry takes the notes: adding to an empty cart sets them on the
        // item itself, while merging into a lone existing entry replaces its notes.
        if (!menuItem.getAttributes().getNotes().isEmpty() && itemPair.second.size() == 1) {
            itemPair.second.get(0).getAttributes().setNotes(menuItem.getAttributes().getNotes());
        }
        // The whole list, merged or extended, overwrites the stored cart in one write.
        String object = new Gson().toJson(itemPair.second);
        PrefsWriter.putString(this.prefs, "CartMenuItems", object);
    }

    // Looks for a cart entry (other than the one at skipIndex) with the same choices as menuItem;
    // on a match, menuItem's quantity is added to that entry.
    public final Pair<Boolean, ArrayList<MenuItem>> findMatchingCartItem(int skipIndex, MenuItem menuItem) {
        // cartIndex selects which combo slot the combo check below compares; it stays 0 unless a
        // size option match sets it.
        int cartIndex = 0;
        boolean match = false;
        // A missing cart key leaves this empty, so the loop is skipped and the result is (false,
        // empty list), which makes addToCart append the item.
        ArrayList<MenuItem> arrayList = new ArrayList<>();
        String object = this.prefs.getString("CartMenuItems", (String) null);
        if (object != null) {
            arrayList = JsonHelper.getGson().fromJson(object, new MatchingCartItemsType().getType());
        }
        for (MenuItem cartItem : arrayList) {
            // indexOf returns the first position holding an equal element, and that position is
            // compared with skipIndex; -1 therefore skips nothing.
            if (skipIndex != arrayList.indexOf(cartItem)) {
                // Only entries with the same id are compared further; match enters each pass
                // false, because any earlier pass either broke out on a match or ended with match
                // false.
                if (menuItem.getId().equals(cartItem.getId())) {
                    // When neither item has size options, the same id is enough at this stage and
                    // the combo index stays 0.
                    if ((InlineHelpers.sizeOptionCount(menuItem) == 0) && (InlineHelpers.sizeOptionCount(cartItem) == 0)) {
                        match = true;
                        cartIndex = 0;
                    } else {
                        // A selected size option of the new item needs a selected cart option with
                        // the same id, and cartIndex records how many cart size options were
                        // scanned before that hit; cart options [S, L] with L selected, and the
                        // new item selecting L, give match true and cartIndex 1.
                        Iterator options = InlineHelpers.sizeModifierItems(menuItem);
                        int optionIndex = 0;
                        cartIndex = 0;
                        while (options.hasNext()) {
                            ModifierItem option = (ModifierItem) options.next();
                            if (option.getAttributes().isSelected()) {
                                Iterator cartOptions = InlineHelpers.sizeModifierItems(cartItem);
                                while (cartOptions.hasNext()) {
                                    ModifierItem cartOption = (ModifierItem) cartOptions.next();
                                    if ((cartOption.getAttributes().isSelected()) && (cartOption.getId().equals(option.getId()))) {
                                        match = true;
                                        cartIndex = optionIndex;
                                        break;
                                    }
                                    optionIndex++;
                                }
                            }
                        }
                    }
                    if (match) {
                        // Drinks: if either item has drink options, match becomes true when any
                        // one selected drink of the new item is also selected, by id, on the cart
                        // entry; one shared drink is enough.
                        if ((menuItem.getDrinks().getModifierItems().size() == 0) && (cartItem.getDrinks().getModifierItems().size() == 0)) {
                            match = true;
                        } else {
                            match = false;
                            for (ModifierItem drink : menuItem.getDrinks().getModifierItems()) {
                                if (drink.getAttributes().isSelected()) {
                                    for (ModifierItem cartDrink : cartItem.getDrinks().getModifierItems()) {
                                        if (cartDrink.getAttributes().isSelected() && cartDrink.getId().equals(drink.getId())) {
                                            match = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (match) {
                        // Fries follow the same rule as drinks: no options on both sides keeps
                        // match, otherwise any one shared selected id sets it.
                        if ((menuItem.getFries().getModifierItems().size() == 0) && (cartItem.getFries().getModifierItems().size() == 0)) {
                            match = true;
                        } else {
                            match = false;
                            for (ModifierItem fries : menuItem.getFries().getModifierItems()) {
                                if (fries.getAttributes().isSelected()) {
                                    for (ModifierItem cartFries : cartItem.getFries().getModifierItems()) {
                                        if (cartFries.getAttributes().isSelected() && cartFries.getId().equals(fries.getId())) {
                                            match = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (match) {
                        // Modifiers are compared by id across all non-hidden groups of each item,
                        // so group boundaries do not matter; an id selected in two groups keeps
                        // only the last ModifierItem put into the map.
                        if ((menuItem.getModifierGroups().size() == 0) && (cartItem.getModifierGroups().size() == 0)) {
                            match = true;
                        } else {
                            HashMap selectedModifiers = new HashMap();
                            HashMap cartSelectedModifiers = new HashMap();
                            for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                                VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                                // hidden groups are left out of the comparison
                                if ((visibilityConfig == null || visibilityConfig.getInitialValue() == null) || !visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                                    for (ModifierItem modifier : modifierGroup.getModifierItems()) {
                                        if (modifier.getAttributes().isSelected()) {
                                            selectedModifiers.put(modifier.getId(), modifier);
                                        }
                                    }
                                }
                            }
                            for (ModifierGroup cartModifierGroup : cartItem.getModifierGroups()) {
                                VisibilityConfig cartVisibilityConfig = cartModifierGroup.getAttributes().getVisibilityConfig();
                                // The hidden test ignores letter case, so a group marked "HIDDEN"
                                // on the cart entry is also left out.
                                if ((cartVisibilityConfig == null || cartVisibilityConfig.getInitialValue() == null) || !cartVisibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                                    for (ModifierItem cartModifier : cartModifierGroup.getModifierItems()) {
                                        if (cartModifier.getAttributes().isSelected()) {
                                            cartSelectedModifiers.put(cartModifier.getId(), cartModifier);
                                        }
                                    }
                                }
                            }
                            // Equal sizes and containment both ways mean the two selected id sets
                            // are identical; when neither side selects anything in non-hidden
                            // groups, the empty sets match.
                            if (selectedModifiers.size() == cartSelectedModifiers.size() && selectedModifiers.keySet().containsAll(cartSelectedModifiers.keySet())) {
                                boolean containsAll = cartSelectedModifiers.keySet().containsAll(selectedModifiers.keySet());
                                match = containsAll;
                            } else {
                                match = false;
                            }
                            if (match) {
                                Iterator modifierIds = selectedModifiers.keySet().iterator();
                                // Walks the shared ids and stops at the first quantity difference:
                                // new {A:1, B:2} against cart {A:1, B:2} matches, while cart {A:1,
                                // B:1} fails at B.
                                while (true) {
                                    if (modifierIds.hasNext()) {
                                        String id = (String) modifierIds.next();
                                        if (((ModifierItem) selectedModifiers.get(id)).getAttributes().getQuantity() == ((ModifierItem) cartSelectedModifiers.get(id)).getAttributes().getQuantity()) {
                                            match = true;
                                        } else {
                                            match = false;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (match) {
                        if ((menuItem.getIngredients().size() == 0) && (cartItem.getIngredients().size() == 0)) {
                            match = true;
                        } else {
                            // Ingredients are compared by the ids left unselected, treated as
                            // removed, and selected ones are ignored: removing onion on both items
                            // matches, while removing it on only one gives sets of size 1 and 0
                            // and no match.
                            HashSet removedIngredients = new HashSet();
                            HashSet cartRemovedIngredients = new HashSet();
                            for (Ingredient ingredient : menuItem.getIngredients()) {
                                if (!ingredient.getAttributes().isSelected()) {
                                    removedIngredients.add(ingredient.getId());
                                }
                            }
                            for (Ingredient cartIngredient : cartItem.getIngredients()) {
                                if (!cartIngredient.getAttributes().isSelected()) {
                                    cartRemovedIngredients.add(cartIngredient.getId());
                                }
                            }
                            if (removedIngredients.size() == cartRemovedIngredients.size() && removedIngredients.containsAll(cartRemovedIngredients)) {
                                boolean containsAll2 = cartRemovedIngredients.containsAll(removedIngredients);
                                match = containsAll2;
                            } else {
                                match = false;
                            }
                        }
                    }
                    // Combo parts are compared only for two combos that still match. Any exception
                    // inside, such as an index past the end of a list, is printed and clears match.
                    if (menuItem.isCombo && cartItem.isCombo && match) {
                        try {
                            comboCheck:
                            {
                                // Combos with a different number of slots do not match.
                                if (menuItem.combo.size() != cartItem.combo.size()) {
                                    match = false;
                                    break comboCheck;
                                }
                                // Only the slot at cartIndex is compared; if either side's slot
                                // has no components, the combo check ends with match still true.
                                if (menuItem.combo.get(cartIndex).components.isEmpty() || cartItem.combo.get(cartIndex).components.isEmpty()) {
                                    break comboCheck;
                                }
                                if (menuItem.combo.get(cartIndex).components.size() != cartItem.combo.get(cartIndex).components.size()) {
                                    match = false;
                                    break comboCheck;
                                }
                                int componentCount = menuItem.combo.get(cartIndex).components.size();
                                // after the first failed modifier group comparison, later groups are not compared again
                                boolean groupMismatch = false;
                                // Components are paired by position; a component whose item list
                                // is empty on either side matches only if both lists are empty,
                                // and is then skipped.
                                for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                                    if (menuItem.combo.get(cartIndex).components.get(componentIndex).items.isEmpty() || cartItem.combo.get(cartIndex).components.get(componentIndex).items.isEmpty()) {
                                        if (cartItem.combo.get(cartIndex).components.get(componentIndex).items.size() != menuItem.combo.get(cartIndex).components.get(componentIndex).items.size()) {
                                            match = false;
                                            break comboCheck;
                                        }
                                        continue;
                                    }
                                    if (menuItem.combo.get(cartIndex).components.get(componentIndex).items.size() != cartItem.combo.get(cartIndex).components.get(componentIndex).items.size()) {
                                        match = false;
                                        break comboCheck;
                                    }
                                    int itemCount = menuItem.combo.get(cartIndex).components.get(componentIndex).items.size();
                                    // Items are paired by position: two unselected items are
                                    // skipped, a selection on one side only fails, and two
                                    // selected items must have ids equal ignoring case.
                                    for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                                        boolean selected = menuItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).selected;
                                        boolean cartSelected = cartItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).selected;
                                        if (!selected && !cartSelected) {
                                            continue;
                                        }
                                        if (selected != cartSelected) {
                                            match = false;
                                            break comboCheck;
                                        }
                                        if (!menuItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).id.equalsIgnoreCase(cartItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).id)) {
                                            match = false;
                                            break comboCheck;
                                        }
                                        // Selected items with no modifier groups on either side
                                        // pass only when both have none.
                                        if (menuItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.isEmpty() || cartItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.isEmpty()) {
                                            if (cartItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.size() == menuItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.size()) {
                                                continue;
                                            }
                                            match = false;
                                            break comboCheck;
                                        }
                                        if (menuItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.size() != cartItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.size()) {
                                            match = false;
                                            break comboCheck;
                                        }
                                        int groupCount = menuItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.size();
                                        // Groups are paired by position; for each, the selected
                                        // modifiers with a nonzero quantity are gathered by index
                                        // up to the cart group's item count, so both groups are
                                        // read at the same positions.
                                        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                                            HashSet comboModifierIds = new HashSet();
                                            HashSet cartComboModifierIds = new HashSet();
                                            ArrayList<ModifierItem> comboModifiers = new ArrayList<>();
                                            ArrayList<ModifierItem> cartComboModifiers = new ArrayList<>();
                                            for (int modifierIndex = 0; modifierIndex < ((ModifierGroup) cartItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex)).getModifierItems().size(); modifierIndex++) {
                                                ModifierItem comboModifier = (ModifierItem) ((ModifierGroup) menuItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex)).getModifierItems().get(modifierIndex);
                                                ModifierItem cartComboModifier = (ModifierItem) ((ModifierGroup) cartItem.combo.get(cartIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex)).getModifierItems().get(modifierIndex);
                                                if (comboModifier.getAttributes().isSelected() && comboModifier.getAttributes().getQuantity() != 0) {
                                                    comboModifierIds.add(comboModifier.getId());
                                                    comboModifiers.add(comboModifier);
                                                }
                                                if (cartComboModifier.getAttributes().isSelected() && cartComboModifier.getAttributes().getQuantity() != 0) {
                                                    cartComboModifierIds.add(cartComboModifier.getId());
                                                    cartComboModifiers.add(cartComboModifier);
                                                }
                                            }
                                            if (groupMismatch) {
                                                continue;
                                            }
                                            // Because these are sets, equal size plus one-way
                                            // containment already proves they hold the same ids.
                                            if (comboModifierIds.size() == cartComboModifierIds.size() && comboModifierIds.containsAll(cartComboModifierIds)) {
                                                match = true;
                                            } else {
                                                match = false;
                                            }
                                            if (match) {
                                                // For ids present on both sides the quantities must
                                                // be equal; the first difference ends this group's
                                                // comparison with match false.
                                                for (ModifierItem comboModifier : comboModifiers) {
                                                    boolean sameQuantity = true;
                                                    for (ModifierItem cartComboModifier : cartComboModifiers) {
                                                        if (cartComboModifier.getId().equals(comboModifier.getId()) && comboModifier.getAttributes().getQuantity() != cartComboModifier.getAttributes().getQuantity()) {
                                                            sameQuantity = false;
                                                            break;
                                                        }
                                                    }
                                                    if (!sameQuantity) {
                                                        match = false;
                                                        break;
                                                    }
                                                }
                                            }
                                            // Once a group fails, match stays false for the rest
                                            // of the combo, since later groups skip the only
                                            // assignment that could set it true.
                                            if (!match) {
                                                groupMismatch = true;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            match = false;
                        }
                    }
                }
                if (match) {
                    // The matched entry's quantity becomes the sum, for example 2 in the cart plus
                    // 1 added gives 3; the change lives in arrayList, which addToCart then saves.
                    int quantity = cartItem.getAttributes().getQuantity();
                    int addedQuantity = menuItem.getAttributes().getQuantity();
                    int totalQuantity = quantity + addedQuantity;
                    arrayList.get(arrayList.indexOf(cartItem)).getAttributes().setQuantity(totalQuantity);
                    // For an entry already flagged as upsell, its upsell quantity grows by the new
                    // item's quantity.
                    if (cartItem.getAttributes().isUpsell()) {
                        if (!cartItem.getAttributes().isUpsell()) {
                            cartItem.getAttributes().setUpsellQuantity(menuItem.getAttributes().getQuantity());
                        } else {
                            cartItem.getAttributes().setUpsellQuantity(cartItem.getAttributes().getUpsellQuantity() + menuItem.getAttributes().getQuantity());
                        }
                        cartItem.getAttributes().setUpsell(true);
                    }
                    // Stops at the first matching entry, so at most one entry absorbs the added
                    // quantity.
                    break;
                }
            }
        }
        // Returns whether a merge happened and the parsed cart with any merge applied; nothing is
        // saved here.
        return new Pair<>(match, arrayList);
    }

    public final String translate(String key) {
        // The "Translations" value is a JSON object keyed by text key, each entry an object with
        // "en_US" and "ar_SA" strings; it is parsed again on every call.
        String defValue = this.prefs.getString("Translations", null);
        if (defValue != null) {
            try {
                JSONObject values = new JSONObject(defValue);
                if (values.has(key)) {
                    JSONObject keyValue = values.getJSONObject(key);
                    if (keyValue == null) {
                        return key;
                    }
                    // LocaleManager decides the language: with a table holding {"hello": {"en_US":
                    // "Hello", ...}}, translate("hello") returns "Hello" when English is active.
                    if (LocaleManager.getInstance().isEnglish()) {
                        key = keyValue.getString("en_US");
                    } else {
                        key = keyValue.getString("ar_SA");
                    }
                }
            } catch (JSONException e) {
                // A malformed table, a non-object entry or a missing locale field is printed and
                // the key is returned unchanged, because key is reassigned only after getString
                // succeeds.
                e.printStackTrace();
            }
        }
        // With no table or no entry for the key, the key itself is the result.
        return key;
    }

    public final String translateOrDefault(String key, String defaultValue) {
        // Same lookup as translate, but every fallback, whether no table, no entry or a JSON
        // error, returns defaultValue instead of the key.
        String val = this.prefs.getString("Translations", null);
        if (val != null) {
            try {
                JSONObject values = new JSONObject(val);
                if (values.has(key)) {
                    JSONObject keyValue = values.getJSONObject(key);
                    if (keyValue == null) {
                        return defaultValue;
                    }
                    if (LocaleManager.getInstance().isEnglish()) {
                        defaultValue = keyValue.getString("en_US");
                    } else {
                        defaultValue = keyValue.getString("ar_SA");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    public final void setLatestDriverNumber(String driverNumber) {
        PrefsWriter.putString(this.prefs, "LatestDriverNumber", driverNumber);
    }

    public final void setLatestOrder(String orderNumber) {
        PrefsWriter.putString(this.prefs, "LatestOrder", orderNumber);
    }

    public final void setColorMain(String colorMain) {
        PrefsWriter.putString(this.prefs, "ColorMain", colorMain);
    }

    public final void setMenuCategories(HashMap<String, Pair<MenuCategory, Set<String>>> map) {
        try {
            // A serialization failure is printed and nothing is written, leaving any earlier
            // "MenuCategories" value in place.
            String object = new Gson().toJson(map);
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("MenuCategories", object);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final HashMap<String, Pair<MenuCategory, Set<String>>> getMenuCategories() {
        // Starts from an empty map, which is returned when the key is missing or the stored JSON
        // cannot be parsed.
        HashMap<String, Pair<MenuCategory, Set<String>>> hashMap = new HashMap<>();
        String object = this.prefs.getString("MenuCategories", null);
        if (object != null) {
            try {
                hashMap = JsonHelper.getGson().fromJson(object, new MenuCategoriesType().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hashMap;
    }

    public final int getNotificationId() {
        // 0 when no id was stored.
        return this.prefs.getInt("NotificationId", 0);
    }

    public final void setNotificationId(int value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("NotificationId", value);
        editor.apply();
    }

    public final int getLoyaltyPointsEarnable(String orderId) {
        // Each order has its own key: order id "42" reads "LoyaltyPointsEarnable_42", with 0 when
        // absent.
        return this.prefs.getInt("LoyaltyPointsEarnable_" + orderId, 0);
    }

    public final long getCachedTime(String cacheTime) {
        // The key is derived from the argument: "menu.v2" becomes "menu_v2_cached_time"; 0 means
        // no time was stored.
        return this.prefs.getLong(cacheTime.replace(".", "_") + "_cached_time", 0);
    }

    public final void setPopup(JSONObject popupJson) throws JSONException {
        // The current popup is read first; getPopup already returns null for a popup equal to the
        // last one recorded, so only an unseen popup is copied below.
        Popup popup = getPopup();
        SharedPreferences.Editor edit = this.prefs.edit();
        // Clearing while an unseen popup is stored records it under LAST_POPUP, so getPopup will
        // suppress an equal popup stored later.
        if (popupJson == null && popup != null) {
            edit.putString("LAST_POPUP", new Gson().toJson(popup));
        }
        if (popupJson == null) {
            edit.remove("POPUP");
        } else {
            // Only the "attributes" object is stored; getJSONObject throws JSONException when it
            // is missing, and this method passes that to the caller.
            edit.putString("POPUP", popupJson.getJSONObject("attributes").toString());
        }
        // All edits go through one editor and one apply(), so LAST_POPUP and POPUP change
        // together.
        edit.apply();
    }

    public final Popup getPopup() {
        Popup popup = null;
        String object = this.prefs.getString("POPUP", (String) null);
        if (object != null) {
            // LAST_POPUP defaults to "{}", parsed into a Popup with only default field values; a
            // stored popup equal to the recorded one, as decided by Popup.equals, is reported as
            // null.
            popup = JsonHelper.getGson().fromJson(object, Popup.class);
            if (popup.equals(JsonHelper.getGson().fromJson(this.prefs.getString("LAST_POPUP", "{}"), Popup.class))) {
                return null;
            }
        }
        return popup;
    }

    public final void setModeKey(int modeValue) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("MODE_KEY", modeValue);
        editor.apply();
    }

    public final void setFavoriteMenuItem(MenuItem fav) {
        String object = new Gson().toJson(fav);
        PrefsWriter.putString(this.prefs, "FavoriteMenuItem", object);
    }

    public final void setFavoriteMenuCategory(MenuCategory fav) {
        String object = new Gson().toJson(fav);
        PrefsWriter.putString(this.prefs, "FavoriteMenuCategory", object);
    }

    public final void setOrderStore(Store store) {
        // When a campaign is cached and a store is given, the campaign JSON gets a "location"
        // property set to the store id, replacing any earlier one, and is written back before the
        // store is saved.
        if (getCampaignPromo() != null && store != null) {
            JsonParser jsonParser = new JsonParser();
            // The campaign is serialized and reparsed into a JsonObject tree, where addProperty
            // can set a field by name.
            JsonObject campaignPromo = jsonParser.parse(new Gson().toJson(getCampaignPromo())).getAsJsonObject();
            campaignPromo.addProperty("location", store.getId());
            PrefsWriter.putString(this.prefs, "CampaignPromo", campaignPromo.toString());
        }
        String object = new Gson().toJson(store);
        SharedPreferences.Editor editor = this.prefs.edit();
        // The store is committed synchronously; a null store is written as the JSON null literal.
        editor.putString("OrderStore", object);
        editor.commit();
    }

    public final void setOrderPayment(PaymentType payment) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Stores the enum's text value, which getOrderPayment matches back case-insensitively.
        editor.putString("OrderPayment", payment.getValue());
        editor.apply();
    }

    public final void setOrderType(OrderType type) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Stores the numeric value that getOrderType's switch maps back to an enum constant.
        editor.putInt("OrderType", type.getValue());
        editor.apply();
    }

    public final void setOrderRatings(boolean ratings) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("OrderRatings", ratings);
        editor.apply();
    }

    public final void setCartExpired(boolean expired) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("CartExpired", expired);
        editor.apply();
    }

    public final String getDineInTableNumber() {
        return this.prefs.getString("dineInTableNumber", "");
    }

    public final void setDineInTableNumber(String tableNumber) {
        // The chained commit() writes synchronously; getDineInTableNumber returns "" when unset.
        this.prefs.edit().putString("dineInTableNumber", tableNumber).commit();
    }

    public final boolean isPreselectedBranch() {
        return this.prefs.getBoolean("PreselectedBranch", false);
    }

    public final void setPreselectedBranch(boolean isPreselected) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("PreselectedBranch", isPreselected);
        editor.apply();
    }

    public final String getMukafaaTransactionId() {
        return this.prefs.getString("MukafaaTransactionId", "");
    }

    public final void setMukafaaTransactionAmount(double amount) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // The double is narrowed to float before storing, so precision is lost: 12345.678901 is
        // kept as 12345.6787109375.
        editor.putFloat("MukafaaTransactionAmount", (float) amount);
        editor.apply();
    }

    public final void setDigitalCoupons(String digitalCoupons) {
        PrefsWriter.putString(this.prefs, "DigitalCoupons", digitalCoupons);
    }

    public final void setCurbsideCar(CustomerCar curbsideCar) {
        // A null car, as passed by clearCart, becomes the JSON null text, which getCurbsideCar
        // parses back to null.
        String object = new Gson().toJson(curbsideCar);
        PrefsWriter.putString(this.prefs, "CurbsideCar", object);
    }

    public final CustomerCar getCurbsideCar() {
        CustomerCar customerCar = null;
        String object = this.prefs.getString("CurbsideCar", (String) null);
        if (object != null) {
            customerCar = JsonHelper.getGson().fromJson(object, new CurbsideCarType().getType());
        }
        return customerCar;
    }

    public final void setCustomerCards(String customerCards) {
        // The caller passes already-serialized JSON text; getCustomerCards parses it as a list of
        // CustomerCard.
        PrefsWriter.putString(this.prefs, "CustomerCards", customerCards);
    }

    public final List<CustomerCard> getCustomerCards() {
        // A missing key gives a new empty list; otherwise the stored text is parsed with the
        // CustomerCardsType token.
        List<CustomerCard> cards = new ArrayList<>();
        String object = this.prefs.getString("CustomerCards", null);
        if (object != null) {
            cards = JsonHelper.getGson().fromJson(object, new CustomerCardsType().getType());
        }
        return cards;
    }

    public final void setFavorites(Set<String> set) {
        String object = new Gson().toJson(set);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("Favorites", object);
        // Committed synchronously, like the campaign and store setters.
        editor.commit();
    }

    public final Set<String> getFavorites() {
        Set<String> set = null;
        String object = this.prefs.getString("Favorites", (String) null);
        if (object != null) {
            set = JsonHelper.getGson().fromJson(object, new FavoritesType().getType());
        } else {
            // Absent favorites yield a new empty HashSet that callers may modify; changes persist
            // only through setFavorites.
            set = new HashSet<>();
        }
        return set;
    }

    /**
     * Each of these empty TypeToken subclasses captures its type argument so Gson can recover full
     * generic types such as List<CustomerCard> despite erasure; several share the same argument,
     * such as the MenuItem tokens, and are interchangeable.
     */
    public static class CustomerCardsType extends TypeToken<List<CustomerCard>> {
    }

    public static class IntegrationType extends TypeToken<Integration> {
    }

    public static class CountryType extends TypeToken<SupportedCountry> {
    }

    public static class ApplicationType extends TypeToken<Application> {
    }

    public static class CouponMenuItemType extends TypeToken<MenuItem> {
    }

    public static class PromotionMenuItemType extends TypeToken<MenuItem> {
    }

    public static class CurbsideCarType extends TypeToken<CustomerCar> {
    }

    public static class PromotionType extends TypeToken<Promotion> {
    }

    public static class CampaignType extends TypeToken<Campaign> {
    }

    public static class FavoriteMenuItemType extends TypeToken<MenuItem> {
    }

    public static class FavoriteMenuCategoryType extends TypeToken<MenuCategory> {
    }

    public static class FavoritesType extends TypeToken<Set<String>> {
    }

    public static class AddressType extends TypeToken<Address> {
    }

    public static class StoreType extends TypeToken<Store> {
    }

    public static class CartCountItemsType extends TypeToken<List<MenuItem>> {
    }

    public static class MatchingCartItemsType extends TypeToken<ArrayList<MenuItem>> {
    }

    public static class CartMenuItemsType extends TypeToken<ArrayList<MenuItem>> {
    }

    /**
     * Used by getMenuCategories for the nested map type, whose values are Pair objects holding a
     * MenuCategory and a set of strings.
     */
    public static class MenuCategoriesType extends TypeToken<HashMap<String, Pair<MenuCategory, Set<String>>>> {
    }
}
