// Stand-in for androidx ContextCompat under its obfuscated name: colours hand on to ContextCompat; drawables resolve through the context.
package c1;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a_2 {
    /** The lock object ContextCompat keeps; the caller only reads it. */
    public static final Object a = new Object();

    private a_2() {
    }

    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static final class c_2 {
        private c_2() {
        }

        public static Drawable b(Context context, int drawableRes) {
            return context.getDrawable(drawableRes);
        }
    }
}
