// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: a drawer listener that keeps the drawer's description on what a tap does next.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes,
            int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The library describes the action bar's home button and animates its icon; here the
        // drawer layout gets the description.
        if (slideOffset >= 1f) {
            drawerLayout.setContentDescription(activity.getString(closeDrawerContentDescRes));
        } else if (slideOffset <= 0f) {
            drawerLayout.setContentDescription(activity.getString(openDrawerContentDescRes));
        }
    }
}
