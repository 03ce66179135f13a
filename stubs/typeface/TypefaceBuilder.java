// Stand-in for the typeface compat builder (renamed library internals): makes a Typeface from the first fetched font file.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontResult;

public final class TypefaceBuilder {
    public static final TypefaceBuilder impl = new TypefaceBuilder();

    /** Null when no font is OK or its file does not load. */
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        for (FontResult font : fonts) {
            // This takes the first font with code 0, while the library picks the closest match to
            // the wanted weight and italic.
            if (font.resultCode == 0) {
                try {
                    return Typeface.create(Typeface.createFromFile(font.uri.getPath()), style);
                } catch (RuntimeException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
