// Stand-in for androidx.navigation.NavHostController: the NavController a NavHostFragment owns.
package androidx.navigation;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

/**
 * A NavController; the library's constructor takes only a Context.
 */
public class NavHostController extends NavController {
    public NavHostController(Context context, FragmentManager fragmentManager, ViewGroup container) {
        super(context, fragmentManager, container);
    }
}
