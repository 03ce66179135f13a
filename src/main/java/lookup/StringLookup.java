/*
 * Looks up string resources by name at run time.
 */
package lookup;

import android.content.Context;

public final class StringLookup {
    private StringLookup() {
    }

    /** The app's string resource named key, or null when there is none. */
    public static String getString(Context context, String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        // getIdentifier returns 0 for an unknown name, which becomes null here instead of an
        // exception.
        return id == 0 ? null : context.getString(id);
    }
}
