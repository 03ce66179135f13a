/*
 * Reads and writes the language code in private shared preferences. The static instance starts
 * null and getInstance returns it unchanged, so the instance must be built and assigned before
 * use.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app language ("en-us" or "ar"), kept in its own preferences file "Locale".
 */
public final class LocaleManager {
    public static LocaleManager instance = null;
    private final SharedPreferences prefs;

    public LocaleManager(Context context) {
        this.prefs = context.getSharedPreferences("Locale", Context.MODE_PRIVATE);
    }

    public static LocaleManager getInstance() {
        return instance;
    }

    public String getLanguage() {
        return prefs.getString("Language", "en-us");
    }

    public void setLanguage(String language) {
        prefs.edit().putString("Language", language).apply();
    }

    public boolean isEnglish() {
        // Any code that begins with "en", in either case, counts as English, so "EN-GB" does too.
        return getLanguage().toLowerCase().startsWith("en");
    }
}
