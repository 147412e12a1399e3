/*
 * Runs one task on an executor thread. run starts the timeout task and then the runner's start,
 * and then polls every 500 ms until finished is set, so the pool thread stays busy for the whole
 * task. finish2, called by the controller's finishTask and by AutoTestTask.reset, cancels the
 * timeout task and ends that loop. cancel2 stops the runner and calls cleanup, which unregisters
 * it, quits the optional HandlerThread and also ends the loop. The runner is held only weakly: if
 * it has been collected before run, neither the timeout task nor start runs and the loop waits for
 * finish2 or cancel2.
 */
package app.autotest;

import android.os.AsyncTask;
import android.os.HandlerThread;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.monitor.Monitor;
import com.ixnebex.util.Logger2;

/************************************************
 * Container to run and provide callbacks for an AutoTestRunnable task
 * 
 ************************************************/
@SuppressWarnings("unchecked")
class AutoTestRunnable implements Runnable {

    WeakReference listenerRef;

    HandlerThread thread;

    private TimeoutTask asyncTask;

    /**
     * Volatile because finish2 and cancel2 set it from other threads while run polls it on the
     * pool thread.
     */
    private volatile boolean finished = false;

    private static final String TAG = "n";

    /**
     * Prepare runnable for use in Executor.
     * 
     * @param listener Listener
     * @param task Current task.
     * @param runnerListener Runner callbacks
     * @param thread Message handler
     */
    AutoTestRunnable(final TaskListener listener,
            final AutoTestTask task, final TaskRunnerListener runnerListener,
            final HandlerThread thread) {
        // initialize background task
        asyncTask = new TimeoutTask(listener, task);
        if (thread != null) {
            this.thread = thread;
        }
        listenerRef = new WeakReference(runnerListener);
    }

    AutoTestRunnable(final TaskListener listener, final AutoTestTask task,
            final TaskRunnerListener callback) {
        this(listener, task, callback, null);
    }

    private void cleanup() {

        // clear references
        if (this.listenerRef != null) {
            if (listenerRef.get() != null) {
                ((TaskRunnerListener) listenerRef.get()).unregister();
            }
            this.listenerRef.clear();
            this.listenerRef = null;
        }

        // quit thread
        if (this.thread != null) {
            // The thread is interrupted, quit and dropped only while it is alive; a thread that
            // has already ended keeps its reference.
            if (thread.isAlive()) {
                this.thread.interrupt();
                this.thread.quit();
                this.thread = null;
            }
        }

        this.finished = true;
    }

    /**
     * Cancel runner
     */
    public void cancel2() {

        Logger2.logInfo(TAG, "AutoTestRunnable call cancel()");

        try {
            // call task cancel callback
            if (listenerRef != null && listenerRef.get() != null) {
                ((TaskRunnerListener) listenerRef.get()).stop();
            }
        } catch (final Exception e) {
            Monitor.logError(e);
        }

        cleanup();
    }

    /**
     * Stop async task and finish task
     */
    public void finish2() {

        Logger2.logInfo(TAG, "AutoTestRunnable call finish()");

        // stop task
        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask = null;
        }

        // finish for forced termination
        this.finished = true;
    }

    @Override
    public void run() {
        try {
            if (listenerRef != null && listenerRef.get() != null) {
                if (asyncTask != null) {
                    // The timeout task is started before the runner, so it is already counting
                    // when start runs.
                    asyncTask.execute();
                }
                ((TaskRunnerListener) listenerRef.get()).start();
            }

            // wait until task is finished
            while (!this.finished) {
                // An InterruptedException is swallowed here, so interruption alone does not end
                // the wait; only the finished flag does.
                try {
                    Thread.sleep(500);
                } catch (final InterruptedException e) {
                }
            }

            Logger2.logInfo(TAG, "run() end");

        } catch (final Exception e) {
            Monitor.logError(e);
        }
    }
}
