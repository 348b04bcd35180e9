/*
 * cancel does nothing but call m on the TaskDispatcher passed to the constructor.
 */
package adloader;

import app.task.TaskDispatcher;

public final class PendingAdRequest {
    public final TaskDispatcher task;

    public PendingAdRequest(TaskDispatcher task) {
        this.task = task;
    }

    public final void cancel() {
        this.task.m();
    }
}
