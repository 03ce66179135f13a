// Stand-in for the maker's SDK client and its server: answers the app's requests by looking them up in stubs/solosdk-data.json.
package com.ixravel.solosdk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class SoloClient {
    /** Created by the Application; each run starts from the data file. */
    public static SoloClient instance;

    /** The parsed data file: the "server's" records. */
    public final JsonObject data;
    private final Gson gson = new Gson();
    private String soloId;
    private String accessToken;

    public SoloClient() {
        try (Reader reader = new InputStreamReader(SoloClient.class.getResourceAsStream("/solosdk-data.json"),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SoloClient getInstance() {
        return instance;
    }

    /**
     * Starts an anonymous session for this app and country: any customer token is dropped. The data
     * file holds one country, so only the app's solo id picks the records here.
     */
    public void startSession(String clientInfo, String soloId, String countryCode) {
        this.soloId = soloId;
        this.accessToken = null;
    }

    /** The record of a collection whose field has the given value, or null. */
    public JsonObject findRecord(String collection, String field, String value) {
        JsonArray records = data.getAsJsonArray(collection);
        if (records != null && value != null) {
            for (JsonElement record : records) {
                JsonElement found = record.getAsJsonObject().get(field);
                if (found != null && !found.isJsonNull() && value.equals(found.getAsString())) {
                    return record.getAsJsonObject();
                }
            }
        }
        return null;
    }

    public <T> T find(String collection, String id, Class<T> type) {
        return gson.fromJson(findRecord(collection, "id", id), type);
    }

    /** The concept of the app the session was started for. */
    public Concept getConcept() {
        requireSession();
        return gson.fromJson(findRecord("concepts", "soloId", soloId), Concept.class);
    }

    public Application getApplication(String conceptId) {
        return gson.fromJson(findRecord("applications", "concept", conceptId), Application.class);
    }

    public JsonElement getSetting(String key) {
        return data.getAsJsonObject("settings").get(key);
    }

    /** The translations as the JSON text AppCache reads: key -> {en_US, ar_SA}. */
    public String getTranslations() {
        return data.getAsJsonObject("translations").toString();
    }

    public Campaign getCampaign(String id) {
        return find("campaigns", id, Campaign.class);
    }

    public Store getStore(String id) {
        return find("stores", id, Store.class);
    }

    /** The CMS page the concept links to, or null. */
    public CmsPage getCmsPage(String conceptId) {
        JsonObject concept = findRecord("concepts", "id", conceptId);
        JsonElement page = concept == null ? null : concept.get("cmsPage");
        return page == null ? null : find("cmsPages", page.getAsString(), CmsPage.class);
    }

    public List<Rating> getRatings() {
        return gson.fromJson(data.get("ratings"), new TypeToken<List<Rating>>() { }.getType());
    }

    /** Records the stars given to each rated aspect of an order. */
    public void rateOrder(String orderId, Map<String, Integer> stars) {
        if (!data.has("orderRatings")) {
            data.add("orderRatings", new JsonArray());
        }
        JsonObject record = new JsonObject();
        record.addProperty("order", orderId);
        record.add("stars", gson.toJsonTree(stars));
        data.getAsJsonArray("orderRatings").add(record);
    }

    public int countUnreadNotifications(String customerId) {
        int count = 0;
        for (JsonElement n : data.getAsJsonArray("notifications")) {
            JsonObject notification = n.getAsJsonObject();
            if (notification.get("customer").getAsString().equals(customerId) && !notification.get("read").getAsBoolean()) {
                count++;
            }
        }
        return count;
    }

    /** Signs a guest in: the server's guest account and its token. */
    public Customer loginGuest() {
        requireSession();
        JsonObject guest = data.getAsJsonObject("guestCustomer");
        accessToken = guest.get("token").getAsString();
        return gson.fromJson(guest, Customer.class);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void logout() {
        accessToken = null;
    }

    private void requireSession() {
        if (soloId == null) {
            throw new IllegalStateException("No session: call startSession first");
        }
    }
}
