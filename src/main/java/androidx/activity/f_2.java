package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultCallback;

import contract.ResultContract;

/**
 * Delivers one activity result when run; the ComponentActivity.b passed in is used as an
 * ActivityResultRegistry.
 */
public final class f_2 implements Runnable {
    public final ComponentActivity.b registry;
    public final int requestCode;
    public final ResultContract.SyncResult result;

    public f_2(ComponentActivity.b registry, int requestCode, ResultContract.SyncResult result) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.result = result;
    }

    // Hands the result to the registered callback, or stores it until one is registered.
    @Override
    public final void run() {
        Object value = this.result.value;
        // A request code with no key is dropped.
        String key = registry.rcToKey.get(requestCode);
        if (key != null) {
            ActivityResultRegistry.CallbackAndContract entry = registry.keyToCallback.get(key);
            // Without a callback, the raw pending result is dropped and the value kept as parsed.
            if (entry == null || entry.callback == null) {
                registry.pendingResults.remove(key);
                registry.parsedPendingResults.put(key, value);
                return;
            }
            ActivityResultCallback callback = entry.callback;
            // The callback fires only if the key was launched; removing it there makes it fire once.
            if (registry.launchedKeys.remove(key)) {
                callback.onActivityResult(value);
            }
        }
    }
}
