// Stand-in for androidx.activity.ComponentActivity: an Activity whose back press goes through an OnBackPressedDispatcher.
package androidx.activity;

import android.app.Activity;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Extends the framework Activity directly, with none of the library class's lifecycle, view-model
 * or saved-state support.
 */
public class ComponentActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(this::finishBack);

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /** Registered back handlers go first; the framework's back (finish) runs when none takes it. */
    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    private void finishBack() {
        super.onBackPressed();
    }

    public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    /** Holds a runnable that is run once. */
    public static final class f_2 {
        public Runnable r;
    }

    /** The activity's result registry. */
    public static class b extends ActivityResultRegistry {
    }
}
