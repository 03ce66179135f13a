// Stand-in for emoji2's font-request config (renamed library internals): a helper that fetches a font and the loader that holds it.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

import fonts.FontResult;

import java.io.File;

public final class k_2 {
    /** Fetches fonts by name from the font provider, here the app's files directory. */
    public static class a_2 {
        public FontResult a(Context context, String name) {
            File file = new File(context.getFilesDir(), name);
            // 1 is the provider's "font not found" code.
            return new FontResult(Uri.fromFile(file), file.isFile() ? 0 : 1);
        }
    }

    /** Loads the emoji metadata of one requested font; {@code h} is the pending callback. */
    public static class b_2 {
        public final Context a;
        public final a_2 c;
        public final Object d = new Object();
        public final String g;
        public e_2.h_2 h;

        public b_2(Context context, a_2 helper, String fontName) {
            this.a = context;
            this.c = helper;
            this.g = fontName;
        }

        public FontResult d() {
            return c.a(a, g);
        }

        /** Drops the callback once the outcome is reported. */
        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
