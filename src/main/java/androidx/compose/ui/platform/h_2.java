package androidx.compose.ui.platform;

import android.widget.TextView;

import app.cache.AppCache;

import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * Helpers over the cache: size option count, the order store's id and translated labels.
 */
public final class h_2 {
    private h_2() {
    }

    /**
     * Number of size options of the item; 0 means it has none.
     */
    public static int a(MenuItem menuItem) {
        return menuItem.getSizes().getModifierItems().size();
    }

    /**
     * Id of the cached order store; callers check that one is cached.
     */
    public static String c() {
        return AppCache.getInstance().getOrderStore().getId();
    }

    /**
     * Sets the translation of key, or def when there is none, on the view.
     */
    public static void h(String key, String def, TextView view) {
        view.setText(AppCache.getInstance().translateOrDefault(key, def));
    }
}
