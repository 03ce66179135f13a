/*
 * Follows the chain of activities the app starts from its launcher entry and keeps only the last
 * one. It then taps views on that activity, idling the main looper after each tap, walks the
 * activity's decor view with printTexts, and draws the decor view into the saved bitmap.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixravel.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its launcher does, under Robolectric: the launcher's activity and each
 * activity it starts in turn, then taps the views named in -Dtap (id names, comma-separated),
 * prints the texts on screen and saves the screen as a PNG (-DlaunchPng).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Class<? extends Activity> type = SplashActivity.class;
        Activity activity = null;
        while (type != null) {
            // setup runs create through resume and visible, so any startActivity call made from
            // those callbacks is recorded before the next line reads it.
            activity = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("Started " + type.getName());
            // Reading the next started intent consumes it; null means this activity started none,
            // which ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
            // The intent needs an explicit component, whose class name is loaded and narrowed to
            // an Activity type.
            type = next == null ? null : Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        }
        ShadowLooper.idleMainLooper();
        // Names are trimmed and blank ones skipped, so -Dtap="login, next" taps login and then
        // next.
        for (String name : System.getProperty("tap", "").split(",")) {
            if (!name.trim().isEmpty()) {
                int id = activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName());
                System.out.println("Tap " + name.trim());
                activity.findViewById(id).performClick();
                ShadowLooper.idleMainLooper();
            }
        }
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // NATIVE graphics mode makes draw produce real pixels; the size comes from the laid-out
        // decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("launchPng", "launch.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    /**
     * Depth-first in child order; a view that is not shown stops the walk below it.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Prints "entry: text" when the view has an id, else the text alone.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
