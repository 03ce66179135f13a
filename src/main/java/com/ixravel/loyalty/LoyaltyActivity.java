/*
 * Activity with no behaviour of its own; it only hosts DelayedUiTask, an immutable pairing of a
 * screen with the work to run for it.
 */
package com.ixravel.loyalty;

import android.app.Activity;

/**
 * The loyalty screen.
 */
public class LoyaltyActivity extends Activity {
    /**
     * UI work of the owner that c_2 case 18 runs after a short delay; h_2 case 14 runs it on the
     * owner's UI thread.
     */
    public static final class DelayedUiTask {
        public final LoyaltyActivity owner;
        public final Runnable work;

        public DelayedUiTask(LoyaltyActivity owner, Runnable work) {
            this.owner = owner;
            this.work = work;
        }
    }
}
