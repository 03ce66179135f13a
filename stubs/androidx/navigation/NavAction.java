// Stand-in for androidx.navigation.NavAction: an action and the destination id it leads to.
package androidx.navigation;

public class NavAction {
    /** The destination id, or null for none. */
    private final Integer destinationId;

    public NavAction(Integer destinationId) {
        this.destinationId = destinationId;
    }

    /** The destination id, or null for none. */
    public Integer getDestinationId() {
        return destinationId;
    }
}
