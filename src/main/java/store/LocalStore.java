/*
 * Wraps a private SharedPreferences file named "LocalStore"; INSTANCE stays null until something
 * assigns it.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's local key-value store, kept in its own preferences file. App creates INSTANCE.
 */
public final class LocalStore {
    public static LocalStore INSTANCE;
    public final SharedPreferences prefs;

    public LocalStore(Context context) {
        this.prefs = context.getSharedPreferences("LocalStore", Context.MODE_PRIVATE);
    }

    public void clear() {
        // commit writes synchronously, so the cleared state is on disk when clear returns, unlike
        // with apply.
        prefs.edit().clear().commit();
    }
}
