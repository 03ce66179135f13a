// Stand-in for androidx.navigation.NavDestination: a fragment or activity node of the graph (the node itself is j2.v_2).
package androidx.navigation;

import j2.v_2;

public class NavDestination extends v_2 {
    public NavDestination(int id, String className, boolean activity) {
        super(id, className, activity);
    }

    public int getId() {
        return id;
    }
}
