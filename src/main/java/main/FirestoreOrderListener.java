/*
 * Receives snapshot events for one order document and copies what it needs into AppCache, then
 * hands the ratings to MainActivity.
 */
package main;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.SoloClient;

import app.cache.AppCache;

/**
 * Follows the latest order's document: keeps the driver's number and, once the order is
 * delivered, marks it for rating and asks the customer for ratings. Runs off the UI thread.
 */
public class FirestoreOrderListener implements EventListener<DocumentSnapshot> {
    private final MainActivity activity;
    /**
     * This flag belongs to each listener instance. Once a delivered snapshot has been handled,
     * later delivered snapshots do nothing, so the ratings prompt comes at most once per attached
     * listener.
     */
    private boolean ratingsAsked;

    public FirestoreOrderListener(FirebaseFirestore firestore, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        // Errors, null snapshots and a missing document are ignored, leaving the cached driver
        // number and the rating state untouched.
        if (error != null || snapshot == null || !snapshot.exists()) {
            return;
        }
        String driverNumber = snapshot.getString("driverNumber");
        // A snapshot without driverNumber keeps the number cached earlier rather than clearing it.
        if (driverNumber != null) {
            AppCache.getInstance().setLatestDriverNumber(driverNumber);
        }
        if ("delivered".equals(snapshot.getString("status")) && !ratingsAsked) {
            ratingsAsked = true;
            AppCache.getInstance().setOrderRatings(true);
            // getRatings returns before the activity is called, on the same thread the event
            // arrived on.
            activity.onRatingsLoaded(SoloClient.getInstance().getRatings());
        }
    }
}
