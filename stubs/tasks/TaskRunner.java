// Stand-in for a task library's runner (renamed library internals): queued tasks drained on its executor.
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class TaskRunner {
    public final Executor executor;
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }
}
