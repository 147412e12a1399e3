/*
 * Runs one-shot and repeating tasks on an Android Handler's looper thread, each returned as its
 * own disposable. Shutdown only marks a cancel as pending and posts a callback; when the looper
 * reaches it, posting stops and the queue is cleared. Restart reopens posting and performs any
 * cancel still pending. Task wrappers report a thrown error instead of letting it reach the
 * looper.
 */
package scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import app.monitor.Monitor;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HandlerScheduler extends HandlerSchedulerBase {

    @NotNull
    private final Handler handler;
    /**
     * Read without the lock by posting threads, hence volatile; while true, tasks are still
     * returned but never posted.
     */
    private volatile boolean cancelled;
    /**
     * Set by shutdown and cleared by the cancel callback or by restart; guarded by this object's
     * monitor.
     */
    private boolean cancelPending;

    /**
     * Runs on the handler thread. The flag stops new posts, and every pending callback and message
     * on this handler, delayed ones included, is dropped. A restart that comes first drops them
     * itself, and this then does nothing.
     */
    private static void cancelCallbacks(final HandlerScheduler scheduler) {
        Intrinsics.checkNotNullParameter(scheduler, "this$0");
        synchronized (scheduler) {
            if (!scheduler.cancelPending) return;
            scheduler.cancelPending = false;
            scheduler.cancelled = true;
            scheduler.getHandler().removeCallbacksAndMessages(null);
        }
    }

    public HandlerScheduler(@NotNull Handler handler) {
        super();
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    public HandlerScheduler(@NotNull Looper looper) {
        this(new Handler(looper));
        Intrinsics.checkNotNullParameter(looper, "looper");
    }

    private void postIfActive(@NotNull final Runnable runnable, long j) {
        // A task skipped here is returned to its caller anyway and will never run, even after a
        // restart.
        if (this.cancelled) {
            return;
        }
        getHandler().postDelayed(runnable, j);
    }

    @Override
    public synchronized void shutdown() {
        HandlerScheduler scheduler = this;
        this.cancelPending = true;
        // Tasks posted after this call but before the looper reaches the cancel callback are still
        // queued, and are removed with the rest.
        getHandler().post(() -> cancelCallbacks(scheduler));
    }

    @Override
    public synchronized void restart() {
        // Only lets new posts through again; tasks removed by shutdown stay removed and must be
        // scheduled anew. A cancel still pending is done here, so it cannot drop later posts.
        if (this.cancelPending) {
            this.cancelPending = false;
            getHandler().removeCallbacksAndMessages(null);
        }
        this.cancelled = false;
    }

    @Override
    @NotNull
    public Disposable scheduleDelayed(long j, @NotNull TimeUnit timeUnit, @NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        final HandlerTask handlerTask = new HandlerTask(getHandler(), runnable);
        postIfActive(handlerTask, timeUnit.toMillis(j));
        return handlerTask;
    }

    @Override
    @NotNull
    public Disposable scheduleRepeating(long j, @NotNull TimeUnit timeUnit, @NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        final RepeatingTask repeatingTask = new RepeatingTask(getHandler(), runnable, j, timeUnit);
        // The first run also waits a full period: with a 2 second period, runs start about 2, 4
        // and 6 seconds after scheduling.
        postIfActive(repeatingTask, timeUnit.toMillis(j));
        return repeatingTask;
    }

    @Override
    @NotNull
    public Handler getHandler() {
        return this.handler;
    }

    private static class HandlerTask implements Runnable, Disposable {

        @NotNull
        private final Handler handler;
        private boolean cancelled;
        @NotNull
        private final Runnable delegate;

        public HandlerTask(@NotNull Handler handler, @NotNull final Runnable delegate) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(delegate, "delegate");
            this.delegate = delegate;
            this.handler = handler;
        }

        @Override
        public void dispose() {
            // The flag covers a run already under way; removeCallbacks drops only queued posts of
            // this exact object.
            this.cancelled = true;
            getHandler().removeCallbacks(this);
        }

        @NotNull
        public final Handler getHandler() {
            return this.handler;
        }

        @Override
        public void run() {
            if (this.cancelled) {
                return;
            }
            try {
                this.delegate.run();
            } catch (Throwable th) {
                // Reported and swallowed, so one failing task neither stops the looper nor, for a
                // repeating task, its next run.
                Monitor.reportThrowable(th);
            }
        }
    }

    /**
     * Reposts itself with the same delay after each run, so starts are spaced by the period plus
     * the run time.
     */
    private final static class RepeatingTask extends HandlerTask {

        @NotNull
        private final TimeUnit unit;
        private final long delay;

        public RepeatingTask(@NotNull Handler handler, @NotNull Runnable runnable, long j, @NotNull TimeUnit timeUnit) {
            super(handler, runnable);
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(runnable, "delegate");
            Intrinsics.checkNotNullParameter(timeUnit, "unit");
            this.unit = timeUnit;
            this.delay = j;
        }

        private void reschedule() {
            // Bypasses postIfActive, so reposting continues after a shutdown call until the cancel
            // callback removes the queued post.
            getHandler().postDelayed(this, this.unit.toMillis(this.delay));
        }

        @Override
        public void run() {
            super.run();
            // A task disposed while running must not post itself again.
            if (!((HandlerTask) this).cancelled) {
                reschedule();
            }
        }
    }
}
