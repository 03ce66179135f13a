// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient: holds only whether a Google account is signed in (sign-in is not rebuilt).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignInClient {
    /** Whether a Google account is signed in on this device. */
    public static boolean signedIn;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
    }

    /**
     * This acts at once, whereas the library's signOut returns a Task that completes later.
     */
    public void signOut() {
        signedIn = false;
    }
}
