/*
 * Binding for main_view: inflate builds the layout against the given parent without attaching it,
 * and the constructor looks up the loading view inside it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.freshchefgrill.android.R;

/**
 * View binding of res/layout/main_view.xml.
 */
public final class MainView {
    public final View root;
    public final View loadingView;

    private MainView(View root) {
        this.root = root;
        this.loadingView = root.findViewById(R.id.loading_view);
    }

    public static MainView inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout params, and whoever receives the
        // root attaches it, as a fragment's onCreateView requires.
        return new MainView(inflater.inflate(R.layout.main_view, parent, false));
    }
}
