// Stand-in for androidx.fragment.app.FragmentActivity: an activity whose FragmentManager follows its create, start, resume and pause.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager.dispatch(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatch(2);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragmentManager.dispatch(3);
    }

    /**
     * Fragments never go lower than this here, because there is no stop or destroy step; the
     * library moves them down and destroys them.
     */
    @Override
    protected void onPause() {
        fragmentManager.dispatch(2);
        super.onPause();
    }
}
