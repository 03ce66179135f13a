// Stand-in for com.google.firebase.firestore.DocumentSnapshot: one read of a document's fields.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        Object value = get(field);
        // Non-string values turn into text here; Firebase throws for them.
        return value == null ? null : value.toString();
    }
}
