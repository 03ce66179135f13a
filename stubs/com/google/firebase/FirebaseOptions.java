// Stand-in for com.google.firebase.FirebaseOptions: the options an app is created with (no Firebase server is reached, so none is kept).
package com.google.firebase;

public class FirebaseOptions {
    private FirebaseOptions() {
    }

    public static class Builder {
        /**
         * Argument ignored, unlike Firebase, whose builder keeps the value.
         */
        public Builder setProjectId(String projectId) {
            return this;
        }

        public Builder setApiKey(String apiKey) {
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public FirebaseOptions build() {
            return new FirebaseOptions();
        }
    }
}
