// Stand-in for androidx.fragment.app.FragmentKt: fragment results under the one key its callers share.
package androidx.fragment.app;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class x_2 {
    private static final String KEY = "fragment_result";

    private x_2() {
    }

    /** Clears the fragment's result listener. */
    public static void a(Fragment fragment) {
        fragment.getParentFragmentManager().clearFragmentResultListener(KEY);
    }

    /** Sends a result to the listening fragment; it waits until that fragment has its view again. */
    public static void b(Fragment fragment, Bundle result) {
        fragment.getParentFragmentManager().setFragmentResult(KEY, result);
    }

    /** Sets the fragment's result listener. */
    public static void c(Fragment fragment, Function2<String, Bundle, Unit> listener) {
        fragment.getParentFragmentManager().setFragmentResultListener(KEY, fragment, listener);
    }
}
