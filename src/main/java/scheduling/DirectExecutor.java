/*
 * Runs each task at once on the calling thread.
 */
package scheduling;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DirectExecutor implements Executor {

    @Override
    public void execute(@NotNull final Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // A NullPointerException from the task is swallowed here; any other exception reaches the
        // caller.
        try {
            runnable.run();
        } catch (NullPointerException ignored) {
        }
    }
}
