// Stand-in for androidx.activity.result.ActivityResultRegistry: the key, callback and pending-result tables results are delivered through.
package androidx.activity.result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityResultRegistry {
    /** Request code to key. */
    public final Map<Integer, String> b = new HashMap<>();
    /** Keys launched and still waiting for their result. */
    public final List<String> e = new ArrayList<>();
    /** Key to registered callback. */
    public final Map<String, c_2> f = new HashMap<>();
    /** Results kept until a callback is registered. */
    public final Map<String, Object> g = new HashMap<>();
    /** Raw pending results. */
    public final Map<String, Object> h = new HashMap<>();

    /** A registered callback. */
    public static class c_2 {
        public final b_2 a;

        public c_2(b_2 callback) {
            this.a = callback;
        }
    }
}
