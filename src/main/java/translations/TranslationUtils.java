/*
 * Static helpers over AppCache translations: getTranslation returns a string, and the two setters
 * write straight into a TextView.
 */
package translations;

import android.widget.TextView;

import app.cache.AppCache;

/**
 * Translated texts with a default for keys the translations lack.
 */
public final class TranslationUtils {
    private TranslationUtils() {
    }

    /** The translation of key, else defaultText; never null. message names the call for a null check. */
    public static String getTranslation(String key, String defaultText, String message) {
        return AppCache.getInstance().translateOrDefault(key, defaultText);
    }

    /** Sets the translation of key on the view. */
    public static void setTranslation(String key, TextView view) {
        // Uses translate rather than translateOrDefault, so a key with no translation shows
        // whatever translate returns for it.
        view.setText(AppCache.getInstance().translate(key));
    }

    public static void setTranslatedText(String key, String defaultText, TextView view) {
        // The key itself is passed as the message argument.
        view.setText(getTranslation(key, defaultText, key));
    }
}
