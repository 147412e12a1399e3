/*
 * Reports time-based progress for a task that only waits. A Handler loop ticks every 100 ms, sets
 * the task's retryCount to the percent of the execution period elapsed and notifies the listener,
 * then reports finish once the period has passed. start begins the loop, and stop or unregister
 * cancel it.
 */
package app.autotest;

import android.os.Handler;
import android.os.Message;

import app.device4.StorageUtils;

public class ProgressTask implements TaskRunnerListener, Handler.Callback {

    private final Handler handler;
    private AutoTestTask task;
    private TaskListener listener;
    //start time of the job in milliseconds
    private long startTime = 0;
    //elapsed time
    private long elapsed;

    ProgressTask(TaskListener listener, AutoTestTask task) {
        // Handler(Callback) binds to the Looper of the constructing thread, so that thread must
        // have one.
        handler = new Handler(this);
        this.task = task;
        this.listener = listener;
    }

    private void reportProgress() {
        if (elapsed < task.getExecutionPeriod()) {
            if (listener != null) {
                // The percent uses elapsed from the previous tick, so 2500 of a 10000 period gives
                // 25 and the first tick reports 0. A period of 0 or less finishes at once without
                // dividing.
                task.retryCount = (int) (((elapsed * 100) / task.getExecutionPeriod()));
                listener.onTaskProgress(task);
            }
            elapsed = java.lang.Math.abs(StorageUtils.getStartTime() - startTime);
            handler.sendEmptyMessageDelayed(200, 100);
        } else {
            handler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onTaskFinished(task);
            }
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void start() {
        startTime = StorageUtils.getStartTime();
        elapsed = 0;
        if (listener != null) {
            listener.onTaskStarted(task);
        }
        handler.sendEmptyMessage(200);
    }

    @Override
    public void unregister() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 200) {
            reportProgress();
        }
        return false;
    }
}
