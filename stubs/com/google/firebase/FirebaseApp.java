// Stand-in for com.google.firebase.FirebaseApp: named apps registered in memory.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
    private static final List<FirebaseApp> APPS = new ArrayList<>();
    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(APPS);
    }

    /** Throws when an app with this name already exists. */
    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        for (FirebaseApp app : APPS) {
            if (app.name.equals(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
        }
        // The options are not kept here, unlike FirebaseApp, which stores them for getOptions.
        FirebaseApp app = new FirebaseApp(name);
        APPS.add(app);
        return app;
    }

    public String getName() {
        return name;
    }
}
