// Stand-in for a persistence library's worker holder (renamed library internals): the background worker thread.
package persistence;

public final class WorkerHolder {
    public final Thread worker;

    public WorkerHolder(Runnable work) {
        this.worker = new Thread(work, "persistence-worker");
    }
}
