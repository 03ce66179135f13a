// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions: the options a sign-in client is built with (sign-in is not rebuilt, so none is kept).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();
    /** DEFAULT_SIGN_IN. */
    public static final GoogleSignInOptions B = DEFAULT_SIGN_IN;

    private GoogleSignInOptions() {
    }

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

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

    /** Builder. */
    public static class a_2 extends Builder {
        public a_2(GoogleSignInOptions options) {
            super(options);
        }

        /** requestIdToken. */
        public a_2 c(String serverClientId) {
            requestIdToken(serverClientId);
            return this;
        }

        /** requestEmail. */
        public a_2 b() {
            requestEmail();
            return this;
        }

        /** build. */
        public GoogleSignInOptions a() {
            return build();
        }
    }
}
