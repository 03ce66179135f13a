/*
 * Two process-wide static booleans, false at start, with no synchronization.
 */
package refresh;

/**
 * Set by a screen that changed the cart or the order; the cart redraws on its next resume and
 * clears them.
 */
public final class RefreshFlags {
    public static boolean cartChanged;
    public static boolean orderChanged;

    private RefreshFlags() {
    }
}
