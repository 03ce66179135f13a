package android.support.v4.media;

import android.widget.TextView;

import app.cache.AppCache;

/**
 * Text helpers.
 */
public final class a_2 {
    private a_2() {
    }

    /** Sets the translation of key on the view. */
    public static void k(String key, TextView view) {
        view.setText(AppCache.getInstance().translate(key));
    }

    /** Throws NullPointerException when value is null. */
    public static void j(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
