/*
 * Starts a 600 ms rotation of a view between two angles at once, and passes its events to an
 * optional listener.
 */
package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public final class FlipAnimator {
    /**
     * Turns view from one angle to another about its Y axis (X when vertical); the camera is moved
     * back by the screen density so the turning view does not cut into the screen.
     */
    public static void animate(float from, float to, boolean vertical, View view, WindowManager windowManager,
                               Animator.AnimatorListener listener) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The distance grows with density, so a density of 3 gives 24000 and a density of 1 gives
        // 8000.
        view.setCameraDistance(8000 * metrics.density);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, vertical ? View.ROTATION_X : View.ROTATION_Y, from, to);
        animator.setDuration(600);
        // A null listener is allowed and is skipped.
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
