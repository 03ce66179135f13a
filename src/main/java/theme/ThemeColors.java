/*
 * Hands on the main colour string from AppCache, read on every call.
 */
package theme;

import android.content.Context;

import app.cache.AppCache;

public final class ThemeColors {
    private ThemeColors() {
    }

    /** The concept's main colour, "#rrggbb". */
    public static String getPrimaryColorHex(Context context) {
        return AppCache.getInstance().getColorMain();
    }
}
