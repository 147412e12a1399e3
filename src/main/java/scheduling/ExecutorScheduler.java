/*
 * Runs tasks on a fixed pool of named threads that can be torn down and rebuilt. Shutdown gives
 * the pool up to five seconds before forcing it down, and restart builds a fresh pool only once
 * the current one is shut down. Each accepted task comes back as a disposable that cancels its
 * future, interrupting the task if it is running.
 */
package scheduling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.monitor.Monitor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ExecutorScheduler implements Scheduler {

    @NotNull
    private final String name;
    private final int poolSize;
    @NotNull
    private ExecutorService executor;

    private ExecutorService createExecutor() {
        return Executors.newFixedThreadPool(this.poolSize, new NamedThreadFactory(this.name));
    }

    private static void noop() {
    }

    private void shutdownExecutor() {
        // Stops new submissions; if queued and running tasks are not done within five seconds,
        // shutdownNow interrupts the workers and drops what is still queued.
        this.executor.shutdown();
        try {
            if (!this.executor.awaitTermination(5L, TimeUnit.SECONDS)) {
                this.executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            Monitor.logError(e);
            this.executor.shutdownNow();
        }
    }

    public ExecutorScheduler(@NotNull String str, int i) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.poolSize = i;
        ExecutorService createExecutor = createExecutor();
        Intrinsics.checkNotNullExpressionValue(createExecutor, "createNewExecutor()");
        this.executor = createExecutor;
    }

    public ExecutorScheduler(String str, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 set means the size was omitted: mask 2 on an 8-core device gives 8 threads.
        this(str, (i2 & 2) != 0 ? Runtime.getRuntime().availableProcessors() : i);
    }

    @Override
    public void shutdown() {
        shutdownExecutor();
    }

    @Override
    public void restart() {
        // A pool that is still running is kept, so restart on a live scheduler does nothing.
        if (executor.isShutdown()) {
            ExecutorService createExecutor = createExecutor();
            Intrinsics.checkNotNullExpressionValue(createExecutor, "createNewExecutor()");
            this.executor = createExecutor;
        }
    }

    @Override
    public void execute(Runnable runnable) {
        Scheduler.Defaults.execute(this, runnable);
    }

    @Override
    @NotNull
    public Disposable schedule(@NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        Future task;
        try {
            task = executor.submit(runnable);
            Intrinsics.checkNotNullExpressionValue(task, "executor.submit(runnable)");
            return new FutureDisposable(task);
        } catch (Exception e) {
            Monitor.logError(e);
            return () -> noop();
        }
    }

    public final class FutureDisposable implements Disposable {

        @NotNull
        private final Future future;

        public FutureDisposable(@NotNull Future future) {
            Intrinsics.checkNotNullParameter(future, "future");
            this.future = future;
        }

        @Override
        public void dispose() {
            this.future.cancel(true);
        }
    }
}
