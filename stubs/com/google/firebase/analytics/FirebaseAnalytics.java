// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: keeps the logged events in memory; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** Every logged event: name and parameters, oldest first. */
    public final List<Pair<String, Bundle>> events = new ArrayList<>();
    /** The signed-in customer the events belong to. */
    public String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
    }

    /**
     * Event names are not checked here; Firebase drops events with invalid or reserved names.
     */
    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new Pair<>(name, params));
        }
    }
}
