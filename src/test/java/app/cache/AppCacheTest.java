/*
 * Exercises the AppCache singleton against real SharedPreferences: cart merging and clearing,
 * translation lookup by language, dismissed popups, the bundled country list, and round trips of
 * values stored as ints, JSON strings and keyed entries. Language comes from LocaleManager, so
 * translate results depend on what setLanguage was last given.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.google.gson.Gson;
import com.ixravel.country.SupportedCountry;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cache as the app's Application sets it up, over real SharedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class AppCacheTest {
    private final Gson gson = new Gson();
    /**
     * The shared singleton; several tests read and write its preferences directly through
     * cache.prefs.
     */
    private final AppCache cache = AppCache.getInstance();

    @Test
    public void cartMergesLinesAndClearCartResetsOrder() {
        // Same id twice: the second item merges into the first line. Its quantity is missing and
        // counts as 1, so 2 + 1 = 3, and its notes replace the first's.
        cache.addToCart(gson.fromJson("{\"id\":\"1\",\"attributes\":{\"quantity\":2}}", MenuItem.class));
        cache.addToCart(gson.fromJson("{\"id\":\"1\",\"attributes\":{\"notes\":\"no onions\"}}", MenuItem.class));
        List<MenuItem> cart = cache.getCartMenuItems();
        assertEquals(1, cart.size());
        assertEquals(3, cart.get(0).getAttributes().getQuantity());
        assertEquals("no onions", cart.get(0).getAttributes().getNotes());
        assertEquals(3, cache.getCartItemCount());

        cache.setOrderType(OrderType.DELIVERY);
        cache.setCouponCode("save10");
        cache.setOrderStore(gson.fromJson("{\"id\":\"s1\"}", Store.class));
        assertEquals("s1", AppCache.getStoreKey());
        // clearCart resets more than lines: order type goes back to NONE, and coupon, order store
        // and the store key are all cleared.
        cache.clearCart();
        assertTrue(cache.getCartMenuItems().isEmpty());
        assertEquals(0, cache.getCartItemCount());
        assertEquals(OrderType.NONE, cache.getOrderType());
        assertNull(cache.getCouponCode());
        assertNull(cache.getOrderStore());
        assertNull(AppCache.getStoreKey());
    }

    @Test
    public void translatePicksLanguageAndFallsBack() {
        // No Translations entry yet, so the key itself comes back.
        assertEquals("total", cache.translate("total"));
        cache.prefs.edit().putString("Translations",
                "{\"total\":{\"en_US\":\"Total\",\"ar_SA\":\"AR Total\"},\"half\":{\"en_US\":\"Half\"}}").commit();
        assertEquals("Total", cache.translate("total"));
        assertEquals("Total", cache.translateOrDefault("total", "x"));
        assertEquals("missing", cache.translate("missing"));
        assertEquals("Default", cache.translateOrDefault("missing", "Default"));

        // After switching to "ar" the ar_SA text is used.
        LocaleManager.getInstance().setLanguage("ar");
        assertEquals("AR Total", cache.translateOrDefault("total", "x"));
        // No Arabic entry: the key, or the default.
        assertEquals("half", cache.translate("half"));
        assertEquals("Default", cache.translateOrDefault("half", "Default"));
    }

    @Test
    public void dismissedPopupStaysHidden() throws Exception {
        // A popup shows until it is cleared with null; after that the same id p1 stays hidden when
        // set again, while a new id p2 shows.
        JSONObject sale = new JSONObject("{\"attributes\":{\"id\":\"p1\",\"title\":\"Sale\"}}");
        cache.setPopup(sale);
        assertNotNull(cache.getPopup());
        cache.setPopup(null);
        assertNull(cache.getPopup());
        cache.setPopup(sale);
        assertNull(cache.getPopup());
        cache.setPopup(new JSONObject("{\"attributes\":{\"id\":\"p2\",\"title\":\"New\"}}"));
        assertNotNull(cache.getPopup());
    }

    @Test
    public void supportedCountriesComeFromTheAsset() {
        // Read from the app's bundled asset, which holds exactly one country, code SA.
        List<SupportedCountry> countries = AppCache.loadSupportedCountries(RuntimeEnvironment.getApplication());
        assertEquals(1, countries.size());
        assertTrue(countries.get(0).getSoloLogo());
        cache.setCountry(countries.get(0));
        assertEquals("SA", cache.getCountry().getCode());
    }

    @Test
    public void typedValuesRoundTrip() {
        for (OrderType type : OrderType.values()) {
            cache.setOrderType(type);
            assertEquals(type, cache.getOrderType());
        }
        // An int that matches no OrderType reads back as NONE.
        cache.prefs.edit().putInt("OrderType", 9).commit();
        assertEquals(OrderType.NONE, cache.getOrderType());
        for (PaymentType type : PaymentType.values()) {
            cache.setOrderPayment(type);
            // LOYALTY is not one of the order payments the cache reads back.
            assertEquals(type == PaymentType.LOYALTY ? PaymentType.NONE : type, cache.getOrderPayment());
        }

        assertTrue(cache.getFavorites().isEmpty());
        cache.setFavorites(Set.of("a", "b"));
        assertEquals(Set.of("a", "b"), cache.getFavorites());

        HashMap<String, Pair<MenuCategory, Set<String>>> categories = new HashMap<>();
        categories.put("burgers", new Pair<>(gson.fromJson("{\"name\":\"Burgers\"}", MenuCategory.class), Set.of("i1")));
        // Category and item-id set survive the round trip through preferences.
        cache.setMenuCategories(categories);
        Pair<MenuCategory, Set<String>> burgers = cache.getMenuCategories().get("burgers");
        assertEquals("Burgers", burgers.first.getName());
        assertEquals(Set.of("i1"), burgers.second);

        assertTrue(cache.getCustomerCards().isEmpty());
        // Cards are stored as a JSON array string; two objects give two cards.
        cache.setCustomerCards("[{\"id\":\"k1\"},{\"id\":\"k2\"}]");
        assertEquals(2, cache.getCustomerCards().size());

        // Keys are derived from the argument: "menu.list" reads menu_list_cached_time, and points
        // for "42" read LoyaltyPointsEarnable_42; an absent key gives 0.
        cache.prefs.edit().putLong("menu_list_cached_time", 5L).putInt("LoyaltyPointsEarnable_42", 7).commit();
        assertEquals(5L, cache.getCachedTime("menu.list"));
        assertEquals(7, cache.getLoyaltyPointsEarnable("42"));
        assertEquals(0, cache.getLoyaltyPointsEarnable("43"));
    }
}
