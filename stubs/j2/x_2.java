// Stand-in for androidx.navigation.NavGraph (obfuscated name): a node holding child nodes and a start destination.
package j2;

import java.util.LinkedHashMap;
import java.util.Map;

public class x_2 extends v_2 {
    public final Map<Integer, v_2> nodes = new LinkedHashMap<>();
    public int startDestinationId;

    public x_2(int id) {
        super(id, null);
    }

    public void addDestination(v_2 node) {
        node.r_3 = this;
        nodes.put(node.id, node);
    }

    /** The child node with this id, else (when searchParents) the parents' child with it. */
    public v_2 q(int id, boolean searchParents) {
        v_2 node = nodes.get(id);
        return node != null || !searchParents || r_3 == null ? node : r_3.q(id, true);
    }
}
