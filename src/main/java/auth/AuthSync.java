/*
 * Clears the local token before asking the SoloClient singleton for a fresh session, so the old
 * token is not kept next to the new session.
 */
package auth;

import android.content.Context;

import com.ixravel.solosdk.SoloClient;

/**
 * Keeps the SDK client's session in step with the app's auth state.
 */
public final class AuthSync {
    /**
     * Drops the stored token and starts a new anonymous SDK session for this app and country.
     */
    public static void reset(Context context, String clientInfo, String soloId, String countryCode) {
        AuthSession.instance.clear();
        SoloClient.getInstance().startSession(clientInfo, soloId, countryCode);
    }
}
