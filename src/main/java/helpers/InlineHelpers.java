/*
 * Static shortcuts into menu items and the app cache: a StringBuilder seeded with one character,
 * an item's size options, and the cached order store's id.
 */
package helpers;

import app.cache.AppCache;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Iterator;

public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static StringBuilder stringBuilderWith(char c) {
        return new StringBuilder().append(c);
    }

    /** The item's size options, in order: the selected one's position picks the combo entry. */
    public static Iterator sizeModifierItems(MenuItem item) {
        // Returns a raw Iterator over the item's size option list, so callers get untyped elements
        // in list order.
        return item.getSizes().getModifierItems().iterator();
    }

    /** Number of size options of the item; 0 means it has none. */
    public static int sizeOptionCount(MenuItem menuItem) {
        // getSizes must not be null for this call to succeed.
        return menuItem.getSizes().getModifierItems().size();
    }

    /** Id of the cached order store; callers check that one is cached. */
    public static String orderStoreId() {
        return AppCache.getInstance().getOrderStore().getId();
    }
}
