// Stand-in for androidx.navigation.fragment.NavHostFragment: owns the NavHostController, its container view and its back handling.
package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public class NavHostFragment extends Fragment {
    private FrameLayout frame;
    private NavHostController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frame = new FrameLayout(requireContext());
        // Destinations go into the parent's FragmentManager here, while the library uses the
        // host's child FragmentManager.
        navController = new NavHostController(requireContext(), getParentFragmentManager(), frame);
        requireActivity().getOnBackPressedDispatcher().addCallback(navController::popBackStack);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return frame;
    }

    public final NavHostController getNavController() {
        return navController;
    }

    /** The NavController of the NavHostFragment that hosts fragment. */
    public static NavController findNavController(Fragment fragment) {
        // The library walks up the fragment's parents and views; this takes the first
        // NavHostFragment in the same manager.
        for (Fragment added : fragment.getParentFragmentManager().getFragments()) {
            if (added instanceof NavHostFragment) {
                return ((NavHostFragment) added).navController;
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }
}
