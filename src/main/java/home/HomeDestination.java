/*
 * Navigation directions to the home destination, with the flag stored under "preselectedBranch" in
 * the argument bundle.
 */
package home;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** Opens home with the preselected-branch flag. */
public class HomeDestination extends Directions {
    public HomeDestination(boolean preselectedBranch) {
        super(R.id.nav_home);
        arguments.putBoolean("preselectedBranch", preselectedBranch);
    }
}
