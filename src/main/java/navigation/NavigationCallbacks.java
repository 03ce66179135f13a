/*
 * One hook: bind the image at imageUrl into the given item view.
 */
package navigation;

import android.view.View;

/**
 * Implemented by the screen that hosts the navigation graph.
 */
public interface NavigationCallbacks {
    void bindItemImage(View itemView, String imageUrl);
}
