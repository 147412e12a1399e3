/*
 * Watches one task's external timeout on an AsyncTask worker thread. It sleeps in 500 ms steps
 * until the deadline or cancellation. At the deadline it cancels the task's runnable, marks it
 * EXTERNAL_TIMEOUT and reports the abort from that worker thread.
 */
package app.autotest;

import android.os.AsyncTask;

import app.device4.StorageUtils;
import app.monitor.Monitor;

class TimeoutTask extends AsyncTask<Object, Void, Void> {

    private AutoTestTask task;
    private TaskListener listener;

    TimeoutTask(TaskListener listener, AutoTestTask task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    protected Void doInBackground(Object[] params) {
        try {
            //skip this if no external timeout is defined
            if (task.timeoutMs == -1) {
                return null;
            }

            // The timeout value is multiplied by 1000 before it is added, so 60 moves the deadline
            // 60000 units of getStartTime ahead; a non-positive deadline skips the wait.
            long end_ts = StorageUtils.getStartTime() + task.timeoutMs * 1000L;
            if (end_ts > 0) {
                while (StorageUtils.getStartTime() < end_ts && isCancelled() == false) {
                    try {
                        // An interrupt is ignored and the loop checks the deadline and
                        // cancellation again.
                        Thread.sleep(500);
                    } catch (InterruptedException ex) {
                    }
                }
                if (isCancelled()) {
                    return null;
                }
                final AutoTestRunnable runnable = task.runnable;
                // With no runnable attached, nothing is cancelled or reported.
                if (runnable != null) {
                    runnable.cancel2();
                    task.state = RunStatus.EXTERNAL_TIMEOUT;
                    if (listener != null) {
                        listener.onTaskAborted(task);
                    }
                }
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
        return null;
    }
}
