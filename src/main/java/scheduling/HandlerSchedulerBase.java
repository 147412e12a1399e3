/*
 * Base for handler-backed schedulers: subclasses supply the handler plus delayed and repeating
 * scheduling, and immediate scheduling is derived from the delayed form.
 */
package scheduling;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class HandlerSchedulerBase implements Scheduler {

    @NotNull
    public abstract Handler getHandler();

    @Override
    public void execute(Runnable runnable) {
        // Null runnables are ignored; others are queued on the handler, never run inline.
        Scheduler.Defaults.execute(this, runnable);
    }

    @NotNull
    @Override
    public Disposable schedule(@NotNull final Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // A zero delay still queues the task behind work already on the handler.
        return scheduleDelayed(0L, TimeUnit.MILLISECONDS, runnable);
    }

    @NotNull
    public abstract Disposable scheduleDelayed(long j, @NotNull TimeUnit timeUnit, @NotNull Runnable runnable);

    /** The delayed form under the name its callers use. */
    public Disposable schedule(long j, @NotNull TimeUnit timeUnit, @NotNull Runnable runnable) {
        return scheduleDelayed(j, timeUnit, runnable);
    }

    @NotNull
    public abstract Disposable scheduleRepeating(long j, @NotNull TimeUnit timeUnit, @NotNull Runnable runnable);
}
