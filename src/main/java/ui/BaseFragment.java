/*
 * A Fragment base whose update does nothing; a subclass that doesn't override it gets no redraw
 * from update.
 */
package ui;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. update() is the hook a screen overrides to redraw itself from the
 * cache; the base has nothing of its own to redraw.
 */
public class BaseFragment extends Fragment {
    public void update() {
    }
}
