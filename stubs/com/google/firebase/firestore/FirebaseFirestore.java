// Stand-in for com.google.firebase.firestore.FirebaseFirestore: an in-memory document store per app whose listeners hear every set.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseFirestore {
    private static final Map<FirebaseApp, FirebaseFirestore> INSTANCES = new HashMap<>();
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<Object[]>> listeners = new HashMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        FirebaseFirestore firestore = INSTANCES.get(app);
        if (firestore == null) {
            firestore = new FirebaseFirestore();
            INSTANCES.put(app, firestore);
        }
        return firestore;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    /**
     * Accepted at any time here; Firebase throws IllegalStateException once the instance has been
     * used.
     */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public CollectionReference collection(String path) {
        // The path is not checked here; Firebase throws for a path with an even number of
        // segments.
        return new CollectionReference(this, path);
    }

    synchronized void listen(String path, Executor executor, EventListener<DocumentSnapshot> listener) {
        listeners.computeIfAbsent(path, key -> new ArrayList<>()).add(new Object[] {executor, listener});
        notify(path, executor, listener);
    }

    synchronized void set(String path, Map<String, Object> data) {
        documents.put(path, new HashMap<>(data));
        for (Object[] entry : listeners.getOrDefault(path, new ArrayList<>())) {
            @SuppressWarnings("unchecked")
            EventListener<DocumentSnapshot> listener = (EventListener<DocumentSnapshot>) entry[1];
            notify(path, (Executor) entry[0], listener);
        }
    }

    private void notify(String path, Executor executor, EventListener<DocumentSnapshot> listener) {
        Map<String, Object> data = documents.get(path);
        DocumentSnapshot snapshot = new DocumentSnapshot(data == null ? null : new HashMap<>(data));
        executor.execute(() -> listener.onEvent(snapshot, null));
    }
}
