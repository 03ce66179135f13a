// Stand-in for a task library's dispatch lambda group (renamed library internals): case 2 runs the runner's queued tasks in order.
package dispatch;

import tasks.TaskRunner;

public final class DispatchRunnable implements Runnable {
    private final TaskRunner runner;
    private final int q;

    public DispatchRunnable(TaskRunner runner, int q) {
        this.runner = runner;
        this.q = q;
    }

    @Override
    public void run() {
        if (q != 2) {
            throw new IllegalStateException("No dispatch case " + q);
        }
        for (Runnable task; (task = runner.tasks.poll()) != null; ) {
            task.run();
        }
    }
}
