/*
 * Wraps NavController.navigate so that the IllegalArgumentException thrown for an action the
 * current destination lacks becomes a logged warning; any other exception still propagates to the
 * caller.
 */
package utils;

import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

public final class NavigationUtils {
    /**
     * Navigates with the directions; an action the current destination does not have (a sidebar
     * row tapped away from home or menu) is logged and leaves the screen as it is.
     */
    public static void navigate(NavController navController, NavDirections directions) {
        try {
            navController.navigate(directions);
        } catch (IllegalArgumentException e) {
            Log.w("NavigationUtils", e.getMessage());
        }
    }
}
