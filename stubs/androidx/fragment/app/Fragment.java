// Stand-in for androidx.fragment.app.Fragment: a screen part whose lifecycle its FragmentManager drives; with no view it is a blank page.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentManager manager;
    ViewGroup container;
    /** 0 new, 1 created, 2 view created (started), 3 resumed. */
    int state;
    private View view;
    private Bundle arguments;

    public Fragment() {
    }

    public FragmentActivity getActivity() {
        return manager == null ? null : manager.host;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public View getView() {
        return view;
    }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Builds the view and puts it into the container. */
    void performCreateView(LayoutInflater inflater) {
        // savedInstanceState is always null in this stub, while the library passes the restored
        // bundle after recreation.
        view = onCreateView(inflater, container, null);
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            onViewCreated(view, null);
        }
    }

    /**
     * No onDestroyView callback is made here, while the library calls it before the view is taken
     * away.
     */
    void performDestroyView() {
        if (view != null && container != null) {
            container.removeView(view);
        }
        view = null;
    }
}
