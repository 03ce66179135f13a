// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions: the requested id-token client and email scope (sign-in is not rebuilt).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);
    /** DEFAULT_SIGN_IN. */
    public static final GoogleSignInOptions B = DEFAULT_SIGN_IN;
    private final String serverClientId;
    private final boolean email;

    GoogleSignInOptions(String serverClientId, boolean email) {
        this.serverClientId = serverClientId;
        this.email = email;
    }

    public static class Builder {
        private String serverClientId;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, email);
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
