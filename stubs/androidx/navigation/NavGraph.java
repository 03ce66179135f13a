// Stand-in for androidx.navigation.NavGraph: a navigation graph (the graph itself is j2.x_2).
package androidx.navigation;

import j2.x_2;

public class NavGraph extends x_2 {
    public NavGraph(int id) {
        super(id);
    }

    public void setStartDestination(int startDestinationId) {
        this.startDestinationId = startDestinationId;
    }
}
