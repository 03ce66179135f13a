// Stand-in for com.google.firebase.firestore.FirebaseFirestoreSettings: settings of the in-memory store, which never persists documents.
package com.google.firebase.firestore;

public class FirebaseFirestoreSettings {
    private FirebaseFirestoreSettings() {
    }

    public static class Builder {
        /**
         * Ignored here; Firebase keeps the flag for offline persistence.
         */
        public Builder setPersistenceEnabled(boolean enabled) {
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
