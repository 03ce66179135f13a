/*
 * Navigation directions to the menu destination, with the flag stored under "preselectedBranch" in
 * the argument bundle.
 */
package home;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** Opens the menu with the preselected-branch flag. */
public class MenuDestination extends Directions {
    public MenuDestination(boolean preselectedBranch) {
        super(R.id.nav_menu);
        arguments.putBoolean("preselectedBranch", preselectedBranch);
    }
}
