/*
 * Common contract for the schedulers: submit a task, get a disposable back, and stop or restart
 * the scheduler as a whole.
 */
package scheduling;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public interface Scheduler extends Executor {
    void shutdown();
    void restart();

    @NotNull
    Disposable schedule(@NotNull Runnable runnable);

    /**
     * Default {@link Executor#execute} behaviour: non-null runnables are scheduled.
     */
    abstract class Defaults {
        public static void execute(Scheduler scheduler, Runnable runnable) {
            if (runnable != null) {
                // The disposable is dropped, so a task run this way cannot be cancelled.
                scheduler.schedule(runnable);
            }
        }

    }
}
