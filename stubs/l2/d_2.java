// Stand-in for androidx.navigation.fragment.FragmentKt (obfuscated name): a fragment's NavController.
package l2;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import j2.m_2;

public final class d_2 {
    private d_2() {
    }

    public static m_2 a(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
