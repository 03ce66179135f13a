// Stand-in for androidx.fragment.app.FragmentKt: fragment results under the one key its callers share.
package androidx.fragment.app;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentKt {
    /**
     * One fixed key takes the place of the requestKey that the library functions take, so all
     * results and listeners here share it.
     */
    private static final String KEY = "fragment_result";

    private FragmentKt() {
    }

    /** Clears the fragment's result listener. */
    public static void clearFragmentResultListener(Fragment fragment) {
        fragment.getParentFragmentManager().clearFragmentResultListener(KEY);
    }

    /** Sends a result to the listening fragment; it waits until that fragment has its view again. */
    public static void setFragmentResult(Fragment fragment, Bundle result) {
        fragment.getParentFragmentManager().setFragmentResult(KEY, result);
    }

    /** Sets the fragment's result listener. */
    public static void setFragmentResultListener(Fragment fragment, Function2<String, Bundle, Unit> listener) {
        fragment.getParentFragmentManager().setFragmentResultListener(KEY, fragment, listener);
    }
}
