/*
 * Activity with a first-in first-out queue of deferred Runnables that an instance method drains.
 */
package com.ixravel.subscription.premade.views;

import android.app.Activity;

import java.util.ArrayDeque;

/**
 * The first step of ordering a pre-made subscription.
 */
public class PreMadeStep1Activity extends Activity {
    /** Work the screen has put off, run in order by runDeferred. */
    public final ArrayDeque<Runnable> deferred = new ArrayDeque<>();

    public void runDeferred() {
        // Each task is removed before it runs, so work queued during the drain also runs before
        // the loop ends.
        for (Runnable work; (work = deferred.poll()) != null; ) {
            work.run();
        }
    }
}
