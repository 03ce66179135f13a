/*
 * Static access to configuration: two fixed strings held in constants, and the web client id read
 * from string resources, which needs a Context.
 */
package config;

import android.content.Context;

import com.freshchefgrill.android.R;

/**
 * The app's keys for the SDK, Google sign-in and Firebase.
 */
public final class AppConfig {
    private static final String SOLO_ID = "fcg01";
    private static final String FIREBASE_API_KEY = "fcg-firebase-key";

    public static String getSoloId() {
        return SOLO_ID;
    }

    public static String getApiKey() {
        return FIREBASE_API_KEY;
    }

    public static String getWebClientId(Context context) {
        // Read from R.string.default_web_client_id on every call, so the value follows the build's
        // resources, not a constant here.
        return context.getString(R.string.default_web_client_id);
    }

    /** The same web client id, under the name the sign-in flow uses. */
    public static String getClientId(Context context) {
        return getWebClientId(context);
    }
}
