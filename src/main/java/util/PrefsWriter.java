package util;

import android.content.SharedPreferences;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Iterator;

public final class PrefsWriter {
    private PrefsWriter() {
    }

    /**
     * Writes one string with apply; a null value removes the key, so it reads back as null.
     */
    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Iterates the item's size options in order; the selected one's position picks the combo entry.
     */
    public static Iterator modifierItemIterator(MenuItem menuItem) {
        return menuItem.getSizes().getModifierItems().iterator();
    }
}
