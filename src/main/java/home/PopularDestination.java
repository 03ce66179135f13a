/*
 * Navigation directions to the popular-now destination, with the flag stored under
 * "preselectedBranch" in the argument bundle.
 */
package home;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** Opens the popular-now list with the preselected-branch flag. */
public class PopularDestination extends Directions {
    public PopularDestination(boolean preselectedBranch) {
        super(R.id.nav_popular_now);
        arguments.putBoolean("preselectedBranch", preselectedBranch);
    }
}
