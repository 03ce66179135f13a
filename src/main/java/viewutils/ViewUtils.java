/*
 * Static helpers for finding views and for formatting dates and times in the app language, which
 * they read from LocaleManager on every call.
 */
package viewutils;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.cache.LocaleManager;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The view with id at any depth under parent (or parent itself), or null. */
    public static View findChildViewById(View parent, int id) {
        return parent == null ? null : parent.findViewById(id);
    }

    /** "2025-03-07" gives e.g. "Fri, 07 Mar"; text that is no such date is returned as it is. */
    public static String formatDate(String isoDate) {
        try {
            // Parsing uses Locale.US so the fixed ISO pattern reads the same in any app language;
            // a null or unparsable string lands in the catch.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(isoDate);
            return new SimpleDateFormat("EEE, dd MMM", locale()).format(date);
        } catch (Exception e) {
            return isoDate;
        }
    }

    /** E.g. "07:30 PM". */
    public static String formatTime(Date time) {
        // A new formatter per call, since SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        return new SimpleDateFormat("hh:mm a", locale()).format(time);
    }

    private static Locale locale() {
        return Locale.forLanguageTag(LocaleManager.getInstance().getLanguage());
    }
}
