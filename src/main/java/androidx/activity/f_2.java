package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.b_2;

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
        String key = (String) registry.b.get(requestCode);
        if (key != null) {
            ActivityResultRegistry.c_2 entry = (ActivityResultRegistry.c_2) registry.f.get(key);
            // Without a callback, the key is removed from h and the value put into g.
            if (entry == null || entry.a == null) {
                registry.h.remove(key);
                registry.g.put(key, value);
                return;
            }
            b_2 callback = entry.a;
            // The callback fires only if the key was in e; removing it there makes it fire once.
            if (registry.e.remove(key)) {
                callback.a(value);
            }
        }
    }
}
