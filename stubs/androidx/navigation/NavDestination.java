// Stand-in for androidx.navigation.NavDestination: a fragment node of the graph (the node itself is j2.v_2).
package androidx.navigation;

import j2.v_2;

public class NavDestination extends v_2 {
    public NavDestination(int id, String className) {
        super(id, className);
    }

    public int getId() {
        return id;
    }
}
