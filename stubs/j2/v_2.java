// Stand-in for androidx.navigation.NavDestination (obfuscated name): a graph node with its id, fragment class name, actions and parent graph.
package j2;

import java.util.HashMap;
import java.util.Map;

public class v_2 {
    public final int id;
    /** The fragment class the node shows; null for a graph. */
    public final String className;
    public final Map<Integer, e_2> actions = new HashMap<>();
    /** The parent graph. */
    public x_2 r_3;

    public v_2(int id, String className) {
        this.id = id;
        this.className = className;
    }

    /** The action with this id here or, failing that, on a parent graph. */
    public e_2 g(int actionId) {
        e_2 action = actions.get(actionId);
        return action != null || r_3 == null ? action : r_3.g(actionId);
    }
}
