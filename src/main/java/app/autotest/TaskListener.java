/*
 * Callbacks through which task runners report that a task started, aborted, finished or made
 * progress.
 */
package app.autotest;

public interface TaskListener {

    enum TaskEvent {

        TASK_STARTED,
        TASK_ABORTED,
        TASK_FINISHED,
        TASK_PROGRESS;
    }

    void onTaskStarted(AutoTestTask task);

    void onTaskAborted(AutoTestTask task);

    void onTaskFinished(AutoTestTask task);

    void onTaskProgress(AutoTestTask task);
}
