/*
 * Measures a press on the version label by storing the down time on the activity and comparing the
 * up time with it.
 */
package main;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.freshchefgrill.android.BuildConfig;
import com.ixravel.main.MainActivity;

import config.AppConfig;

/**
 * Holding the version label for three seconds shows the build details.
 */
public class VersionTouchListener implements View.OnTouchListener {
    private static final long HOLD_MILLIS = 3000;
    private final MainActivity activity;

    public VersionTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.setLastEventTime(event.getEventTime());
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && event.getEventTime() - activity.getLastEventTime() >= HOLD_MILLIS) {
            Toast.makeText(activity, BuildConfig.APPLICATION_ID + " " + BuildConfig.VERSION_NAME + " / "
                    + AppConfig.getSoloId(), Toast.LENGTH_LONG).show();
        }
        // Returning true consumes every event, so the view keeps receiving the rest of the
        // gesture, including the up.
        return true;
    }
}
