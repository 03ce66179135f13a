// Stand-in for a Firestore stream's states (renamed library internals): Initial, Open (started) and Backoff.
package stream;

public enum StreamState {
    /**
     * Firestore's stream also has Starting, Healthy and Error states.
     */
    Initial, Open, Backoff
}
