// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException: a failed read (the in-memory store never fails).
package com.google.firebase.firestore;

/**
 * Carries no code here, unlike Firebase, whose getCode gives the kind of failure.
 */
public class FirebaseFirestoreException extends Exception {
}
