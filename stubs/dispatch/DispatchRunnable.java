// Stand-in for a task library's dispatch lambda group (renamed library internals): case 2 runs the runner's queued tasks in order.
package dispatch;

import tasks.TaskRunner;

public final class DispatchRunnable implements Runnable {
    private final TaskRunner runner;
    private final int caseId;

    public DispatchRunnable(TaskRunner runner, int caseId) {
        this.runner = runner;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        if (caseId != 2) {
            throw new IllegalStateException("No dispatch case " + caseId);
        }
        for (Runnable task; (task = runner.tasks.poll()) != null; ) {
            task.run();
        }
    }
}
