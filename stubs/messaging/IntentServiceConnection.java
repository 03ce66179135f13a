// Stand-in for Firebase Messaging's service connection (renamed library internals): a request to bind and deliver an intent.
package messaging;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

public final class IntentServiceConnection {
    public static final class BindRequest {
        public final Intent intent;
        public final CompletableFuture<Void> result = new CompletableFuture<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }

        /** Completes the request's result. */
        public void finish() {
            result.complete(null);
        }
    }
}
