// Stand-in for a widget library's state handlers (renamed library internals): two views whose activated state follows one flag.
package widgets;

import android.view.View;

public final class StateHandlers {
    public final Handler primaryHandler;
    public final Handler secondaryHandler;

    public StateHandlers(View primary, View secondary) {
        this.primaryHandler = new Handler(primary);
        this.secondaryHandler = new Handler(secondary);
    }

    public static final class Handler {
        private final View view;

        Handler(View view) {
            this.view = view;
        }

        public void setActive(boolean active) {
            view.setActivated(active);
        }
    }
}
