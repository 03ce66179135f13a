/*
 * Keeps the app language in LocaleManager and derives language-dependent behaviour from it:
 * setLocale stores the code and pushes it into the application resources, and localize reads it to
 * choose between Western and Arabic-Indic digits.
 */
package utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.cache.LocaleManager;

public final class LocaleHelper {
    /**
     * Stores "AR" or "EN" as the app language and applies it to the app's resources; false when
     * it is already the language in use.
     */
    public static boolean setLocale(Context context, String language) {
        // Only "AR" in any letter case picks Arabic; any other value, null included, falls back to
        // "en-us".
        String code = "AR".equalsIgnoreCase(language) ? "ar" : "en-us";
        if (code.equals(LocaleManager.getInstance().getLanguage())) {
            return false;
        }
        LocaleManager.getInstance().setLanguage(code);
        Resources resources = context.getApplicationContext().getResources();
        // Copies the current configuration so only the locale changes and the live object is not
        // edited in place.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(code));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return true;
    }

    /** Writes the digits of text as Arabic-Indic digits while Arabic is in use. */
    public static String localize(String text) {
        if (text == null || LocaleManager.getInstance().isEnglish()) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Shifts each ASCII digit by its distance from '0', so '7' becomes U+0667; every other
            // char is copied unchanged.
            builder.append(c >= '0' && c <= '9' ? (char) ('\u0660' + c - '0') : c);
        }
        return builder.toString();
    }
}
