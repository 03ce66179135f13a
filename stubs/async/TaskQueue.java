// Stand-in for Firestore's async queue (renamed library internals): one worker thread, and tasks delayed on it.
package async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TaskQueue {
    private volatile Thread thread;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> thread = new Thread(r, "task-queue"));

    /** Throws unless called on the queue's own thread. */
    public void verifyThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not on the queue's thread: " + Thread.currentThread().getName());
        }
    }

    /** A task waiting on the queue; {@code future} is its schedule, cleared once done. */
    public static final class DelayedTask {
        public final TaskQueue queue;
        public final Runnable task;
        public Future<?> future;

        public DelayedTask(TaskQueue queue, Runnable task) {
            this.queue = queue;
            this.task = task;
        }

        public void markDone() {
            future = null;
        }
    }
}
