/*
 * Turns a colour string into a solid drawable; Color.parseColor throws IllegalArgumentException on
 * text it cannot parse.
 */
package cache;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class ColorDrawables {
    private ColorDrawables() {
    }

    /** A drawable filled with the colour "#rrggbb". */
    public static Drawable fromHex(String hex) {
        return new ColorDrawable(Color.parseColor(hex));
    }
}
