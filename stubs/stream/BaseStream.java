// Stand-in for a Firestore stream (renamed library internals): no server here, so starting opens it at once.
package stream;

public class BaseStream {
    public StreamState state = StreamState.Initial;

    public void start() {
        state = StreamState.Open;
    }

    public boolean isStarted() {
        // Backoff counts as not started here, while Firestore's stream counts Starting and Backoff
        // as started.
        return state == StreamState.Open;
    }
}
