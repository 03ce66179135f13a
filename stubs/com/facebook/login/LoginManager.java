// Stand-in for com.facebook.login.LoginManager: one instance holding only whether a Facebook login is active (login is not rebuilt).
package com.facebook.login;

import login.SocialLoginManager;

public class LoginManager {
    private static final LoginManager INSTANCE = new SocialLoginManager();
    public boolean loggedIn;

    protected LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        // This only clears the flag, whereas the SDK also clears the access token and profile.
        loggedIn = false;
    }
}
