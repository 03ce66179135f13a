// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions: the options a sign-in client is built with (sign-in is not rebuilt, so none is kept).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        /**
         * This is ignored, as is requestEmail, whereas the library keeps both requests in the
         * built options.
         */
        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
