/*
 * Each call opens its own editor and applies it asynchronously, so several calls mean several
 * separate writes.
 */
package util;

import android.content.SharedPreferences;

public final class PrefsWriter {
    private PrefsWriter() {
    }

    /**
     * Writes one string with apply; a null value removes the key, so it reads back as null.
     */
    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
