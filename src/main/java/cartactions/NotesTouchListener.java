/*
 * A shared, stateless touch listener for a scrollable notes field inside a scrolling page.
 */
package cartactions;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the order notes field scroll its own text: while a finger is on it, the page around it
 * does not take the drag.
 */
public final class NotesTouchListener implements View.OnTouchListener {
    public static final NotesTouchListener INSTANCE = new NotesTouchListener();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getParent() != null) {
            int action = event.getActionMasked();
            // DOWN and MOVE set this to true; UP and CANCEL set it to false, handing drags back to
            // the parent.
            boolean touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            view.getParent().requestDisallowInterceptTouchEvent(touching);
        }
        // false leaves the event to the field itself, so typing, cursor placement and its own
        // scrolling still work.
        return false;
    }
}
