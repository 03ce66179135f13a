// Stand-in for com.google.firebase.firestore.DocumentReference: sets a document in memory and tells its snapshot listeners.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.Executor;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** The listener gets the current snapshot at once, then one after every set, on the executor. */
    public void addSnapshotListener(Executor executor, EventListener<DocumentSnapshot> listener) {
        firestore.listen(path, executor, listener);
    }

    /**
     * Returns nothing; Firebase returns a Task that completes once the write is committed.
     */
    public void set(Map<String, Object> data) {
        firestore.set(path, data);
    }
}
