// Stand-in for androidx.navigation.NavDestination: a graph node with its id, fragment class name, actions and parent graph.
package androidx.navigation;

import java.util.HashMap;
import java.util.Map;

public class NavDestination {
    public final int id;
    /** The fragment class the node shows; null for a graph. */
    public final String className;
    public final Map<Integer, NavAction> actions = new HashMap<>();
    /** The parent graph. */
    NavGraph parent;

    public NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public int getId() {
        return id;
    }

    /** The parent graph, or null for the root. */
    public NavGraph getParent() {
        return parent;
    }

    /** The action with this id here or, failing that, on a parent graph. */
    public NavAction getAction(int actionId) {
        NavAction action = actions.get(actionId);
        return action != null || parent == null ? action : parent.getAction(actionId);
    }
}
