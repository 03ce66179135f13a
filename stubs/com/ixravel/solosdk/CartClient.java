// Stand-in for the maker's SDK client, cart requests: promo codes, campaigns, service charges, store rules and loyalty from stubs/solosdk-data.json.
package com.ixravel.solosdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Integration;

import java.util.ArrayList;
import java.util.List;

public final class CartClient {
    private CartClient() {
    }

    private static SoloClient client() {
        return SoloClient.getInstance();
    }

    /** The promo code record (code, name, type, value, menuItem), or null for an unknown code. */
    public static JsonObject findPromoCode(String code) {
        return client().findRecord("promoCodes", "code", code);
    }

    /** The campaigns on offer, the customer's digital coupons among them. */
    public static List<Campaign> getCampaigns() {
        return new Gson().fromJson(client().data.get("campaigns"), new TypeToken<List<Campaign>>() { }.getType());
    }

    /** The charges of the store, and those of the concept (records without a store). */
    public static List<JsonObject> getServiceCharges(String storeId) {
        List<JsonObject> charges = new ArrayList<>();
        for (JsonElement element : client().data.getAsJsonArray("serviceCharges")) {
            JsonElement store = element.getAsJsonObject().get("store");
            if (store == null || store.getAsString().equals(storeId)) {
                charges.add(element.getAsJsonObject());
            }
        }
        return charges;
    }

    /** The store's record with its order rules (open, minimumOrder, unavailableItems), or null. */
    public static JsonObject getStoreRules(String storeId) {
        return client().findRecord("stores", "id", storeId);
    }

    /** The store's integration settings, or null. */
    public static Integration getIntegration(String storeId) {
        return new Gson().fromJson(client().findRecord("integrations", "store", storeId), Integration.class);
    }

    /** The customer's loyalty points, 0 for an unknown customer. */
    public static double getLoyaltyBalance(String customerId) {
        JsonObject customer = client().findRecord("customers", "id", customerId);
        JsonElement balance = customer == null ? null : customer.get("loyaltyBalance");
        return balance == null ? 0 : balance.getAsDouble();
    }
}
