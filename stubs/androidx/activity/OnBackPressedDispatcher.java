// Stand-in for androidx.activity.OnBackPressedDispatcher: runs back handlers newest first, else the activity's own back.
package androidx.activity;

import java.util.ArrayDeque;
import java.util.function.BooleanSupplier;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;
    private final ArrayDeque<BooleanSupplier> callbacks = new ArrayDeque<>();

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** A handler returns true when it has taken the back press. */
    public void addCallback(BooleanSupplier callback) {
        callbacks.addFirst(callback);
    }

    /** Performs one back step. */
    public void onBackPressed() {
        for (BooleanSupplier callback : callbacks) {
            if (callback.getAsBoolean()) {
                return;
            }
        }
        fallback.run();
    }
}
