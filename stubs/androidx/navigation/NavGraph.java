// Stand-in for androidx.navigation.NavGraph: a node holding child nodes and a start destination.
package androidx.navigation;

import java.util.LinkedHashMap;
import java.util.Map;

public class NavGraph extends NavDestination {
    public final Map<Integer, NavDestination> nodes = new LinkedHashMap<>();
    public int startDestinationId;

    public NavGraph(int id) {
        super(id, null);
    }

    public void addDestination(NavDestination node) {
        // There are no checks here; the library rejects id 0, the graph's own id and nodes that
        // are already in a graph.
        node.parent = this;
        nodes.put(node.id, node);
    }

    /** The child node with this id, else (when searchParents) the parents' child with it. */
    public NavDestination findNode(int id, boolean searchParents) {
        NavDestination node = nodes.get(id);
        return node != null || !searchParents || parent == null ? node : parent.findNode(id, true);
    }

    public void setStartDestination(int startDestinationId) {
        this.startDestinationId = startDestinationId;
    }
}
