/*
 * A single shared holder whose typeface starts as the platform default and can be replaced at run
 * time.
 */
package fonts;

import android.graphics.Typeface;

/**
 * The app's text typeface.
 */
public final class FontCache {
    public static final FontCache instance = new FontCache();
    public Typeface typeface = Typeface.DEFAULT;
}
