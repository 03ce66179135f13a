/*
 * A null-guarded helper: runWith hands receiver to action only when receiver isn't null, and
 * otherwise does nothing.
 */
package extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityExtensions {
    private ActivityExtensions() {
    }

    /** Runs action with receiver, when there is one. */
    public static <T> void runWith(T receiver, Function1<? super T, Unit> action) {
        if (receiver != null) {
            action.invoke(receiver);
        }
    }
}
