// Stand-in for com.google.firebase.FirebaseOptions: the project id, API key and application id of an app.
package com.google.firebase;

public class FirebaseOptions {
    public final String projectId;
    public final String apiKey;
    public final String applicationId;

    private FirebaseOptions(Builder builder) {
        projectId = builder.projectId;
        apiKey = builder.apiKey;
        applicationId = builder.applicationId;
    }

    public static class Builder {
        private String projectId;
        private String apiKey;
        private String applicationId;

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public FirebaseOptions build() {
            return new FirebaseOptions(this);
        }
    }
}
