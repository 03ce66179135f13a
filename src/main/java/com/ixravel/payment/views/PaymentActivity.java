/*
 * Activity that queues Runnables and drains them first-in first-out through a static helper.
 */
package com.ixravel.payment.views;

import android.app.Activity;

import java.util.ArrayDeque;

/**
 * The payment screen.
 */
public class PaymentActivity extends Activity {
    /** Work the screen has put off, run in order by runDeferred. */
    public final ArrayDeque<Runnable> deferred = new ArrayDeque<>();

    /**
     * poll removes each task before running it, so work a task queues is run in the same drain;
     * the loop ends once the queue is empty.
     */
    public static void runDeferred(PaymentActivity activity) {
        for (Runnable work; (work = activity.deferred.poll()) != null; ) {
            work.run();
        }
    }
}
