/*
 * Navigation directions to the favorites destination, with the flag put in the argument bundle
 * under the "preselectedBranch" key.
 */
package favorites;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** Opens the favorites with the preselected-branch flag. */
public class FavoritesDestination extends Directions {
    public FavoritesDestination(boolean preselectedBranch) {
        super(R.id.nav_favorites);
        arguments.putBoolean("preselectedBranch", preselectedBranch);
    }
}
