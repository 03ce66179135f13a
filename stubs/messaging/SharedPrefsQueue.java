// Stand-in for Firebase Messaging's shared-preferences queue (renamed library internals): entries kept in memory and saved joined under one key.
package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class SharedPrefsQueue {
    /**
     * Nothing here writes the queue to prefs, while Firebase Messaging saves it after each change.
     */
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;

    public SharedPrefsQueue(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
