// Stand-in for androidx.activity.result.ActivityResultRegistry: the key, callback and pending-result tables results are delivered through.
package androidx.activity.result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the tables here; the library class is abstract and registers, launches and dispatches
 * results itself.
 */
public class ActivityResultRegistry {
    public final Map<Integer, String> rcToKey = new HashMap<>();
    /** Keys launched and still waiting for their result. */
    public final List<String> launchedKeys = new ArrayList<>();
    public final Map<String, CallbackAndContract> keyToCallback = new HashMap<>();
    /** Results kept until a callback is registered. */
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    /** Raw pending results. */
    public final Map<String, Object> pendingResults = new HashMap<>();

    /** A registered callback. */
    public static class CallbackAndContract {
        public final ActivityResultCallback callback;

        public CallbackAndContract(ActivityResultCallback callback) {
            this.callback = callback;
        }
    }
}
