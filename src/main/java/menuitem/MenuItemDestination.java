/*
 * Navigation directions to the menu item destination, with the flag stored under
 * "preselectedBranch".
 */
package menuitem;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** Opens the menu item screen with the preselected-branch flag. */
public class MenuItemDestination extends Directions {
    public MenuItemDestination(boolean preselectedBranch) {
        super(R.id.nav_menu_item);
        arguments.putBoolean("preselectedBranch", preselectedBranch);
    }
}
