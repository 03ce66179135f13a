/*
 * Pins down when addToCart merges a new item into an existing line and how getCartItemCount adds
 * promotional items. Items are built from JSON through Gson; mod, group, combo and component
 * assemble the nested modifier and combo JSON, and lines reports how many cart lines two adds of
 * item 1 produce, so 1 means merged and 2 means kept apart.
 */
package app.cache;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Promotion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules addToCart / findMatchingCartItem and getCartItemCount rest on. */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {
    private final Gson gson = new Gson();
    private final AppCache cache = AppCache.getInstance();

    private MenuItem item(String json) {
        return gson.fromJson(json, MenuItem.class);
    }

    /**
     * A modifier item with its own selected flag and quantity.
     */
    private static String mod(String id, boolean selected, int quantity) {
        return "{\"id\":\"" + id + "\",\"attributes\":{\"selected\":" + selected + ",\"quantity\":" + quantity + "}}";
    }

    /**
     * A modifier group whose visibilityConfig initialValue is the given text.
     */
    private static String group(String visibility, String... mods) {
        return "{\"attributes\":{\"visibilityConfig\":{\"initialValue\":\"" + visibility + "\"}},\"modifierItems\":["
                + String.join(",", mods) + "]}";
    }

    /** Cart lines after adding an item with the first body, then one with the second. */
    private int lines(String first, String second) {
        // Emptied first so each call counts only its own two adds.
        cache.clearCart();
        cache.addToCart(item("{\"id\":\"1\"," + first + "}"));
        cache.addToCart(item("{\"id\":\"1\"," + second + "}"));
        return cache.getCartMenuItems().size();
    }

    @Test
    public void choicesDecideWhetherLinesMerge() {
        String cola = "\"drinks\":{\"modifierItems\":[" + mod("cola", true, 1) + "]}";
        assertEquals(1, lines(cola, cola));
        assertEquals(2, lines(cola, "\"drinks\":{\"modifierItems\":[" + mod("tea", true, 1) + "]}"));
        assertEquals(2, lines("\"fries\":{\"modifierItems\":[" + mod("curly", true, 1) + "]}",
                "\"fries\":{\"modifierItems\":[" + mod("plain", true, 1) + "]}"));
        // Both sizes listed, large chosen: lines match on which modifier is selected, so swapping
        // the choice below gives two lines.
        String large = "\"sizes\":{\"modifierItems\":[" + mod("s", false, 1) + "," + mod("l", true, 1) + "]}";
        assertEquals(1, lines(large, large));
        assertEquals(2, lines(large, "\"sizes\":{\"modifierItems\":[" + mod("s", true, 1) + "," + mod("l", false, 1) + "]}"));

        String cheese = "\"modifierGroups\":[" + group("shown", mod("cheese", true, 1)) + "]";
        assertEquals(2, lines(cheese, "\"modifierGroups\":[" + group("shown", mod("bacon", true, 1)) + "]"));
        // Same cheese with quantity 2 instead of 1: quantities count too.
        assertEquals(2, lines(cheese, "\"modifierGroups\":[" + group("shown", mod("cheese", true, 2)) + "]"));
        // Hidden groups are left out of the comparison.
        assertEquals(1, lines("\"modifierGroups\":[" + group("shown", mod("cheese", true, 1)) + "," + group("HIDDEN", mod("salt", true, 1)) + "]",
                "\"modifierGroups\":[" + group("shown", mod("cheese", true, 1)) + "," + group("hidden", mod("pepper", true, 1)) + "]"));

        // Onion unselected: an ingredient marked false differs from one with no selected flag, as
        // the next check expects.
        String noOnion = "\"ingredients\":[{\"id\":\"onion\",\"attributes\":{\"selected\":false}},{\"id\":\"bun\"}]";
        assertEquals(1, lines(noOnion, noOnion));
        assertEquals(2, lines(noOnion, "\"ingredients\":[{\"id\":\"onion\"},{\"id\":\"bun\"}]"));
    }

    @Test
    public void comboPartsMustMatch() {
        // One combo component: burger chosen, wrap not, cheese selected on both.
        String burger = combo(component(true, false, true));
        assertEquals(1, lines(burger, burger));
        assertEquals(2, lines(burger, combo(component(false, true, true))));
        // The same part with a different modifier chosen on it.
        assertEquals(2, lines(burger, combo(component(true, false, false))));
        // A different part in the first component is not undone by a matching second one.
        String side = component(true, false, true);
        assertEquals(2, lines(combo(component(true, false, true), side), combo(component(false, true, true), side)));
    }

    private static String combo(String... components) {
        return "\"isCombo\":true,\"combo\":[{\"components\":[" + String.join(",", components) + "]}]";
    }

    /**
     * Two choices, burger and wrap, each with its selected flag and the same cheese group, so
     * components differ by which part is chosen or by its cheese.
     */
    private static String component(boolean burger, boolean wrap, boolean cheese) {
        String groups = "\"modifierGroups\":[{\"modifierItems\":[" + mod("cheese", cheese, 1) + "]}]";
        return "{\"items\":[{\"id\":\"burger\",\"selected\":" + burger + "," + groups + "},"
                + "{\"id\":\"wrap\",\"selected\":" + wrap + "," + groups + "}]}";
    }

    @Test
    public void upsellLineAddsToItsUpsellQuantity() {
        // An upsell line with upsellQuantity 1 and no quantity, then 2 more: quantity 1 + 2 and
        // upsellQuantity 1 + 2 both give 3.
        lines("\"attributes\":{\"upsell\":true,\"upsellQuantity\":1}", "\"attributes\":{\"quantity\":2}");
        MenuItem line = cache.getCartMenuItems().get(0);
        assertEquals(3, line.getAttributes().getQuantity());
        assertEquals(3, line.getAttributes().getUpsellQuantity());
    }

    @Test
    public void countAddsCouponAndCampaignItemsOnlyWhenComplete() {
        // The coupon item has no quantity and counts 1; the campaign item carries quantity 4.
        cache.setCouponMenuItem(item("{\"id\":\"c\"}"));
        cache.setCampaignPromotionMenuItem(item("{\"id\":\"p\",\"attributes\":{\"quantity\":4}}"));
        cache.setCouponCode("save10");
        // No cart key yet.
        assertEquals(0, cache.getCartItemCount());
        cache.addToCart(item("{\"id\":\"1\",\"attributes\":{\"quantity\":2}}"));
        // Cart 2 + coupon item 1 = 3.
        assertEquals(3, cache.getCartItemCount());
        cache.setCampaignPromo(gson.fromJson("{\"id\":\"k\"}", Campaign.class));
        // The campaign alone adds nothing; once the promotion is also set, the campaign item's 4
        // counts: 3 + 4 = 7.
        assertEquals(3, cache.getCartItemCount());
        cache.setCampaignPromotion(gson.fromJson("{\"id\":\"q\"}", Promotion.class));
        assertEquals(7, cache.getCartItemCount());
        cache.setCouponCode(null);
        // Dropping the coupon code removes its item: 7 - 1 = 6.
        assertEquals(6, cache.getCartItemCount());
    }
}
