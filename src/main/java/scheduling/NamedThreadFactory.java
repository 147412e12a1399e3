/*
 * Creates pool threads named from a fixed prefix plus a running number, so they can be told apart.
 */
package scheduling;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NamedThreadFactory implements ThreadFactory {

    @NotNull
    private final String namePrefix;
    @NotNull
    private final AtomicInteger threadCount;

    public NamedThreadFactory(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        namePrefix = name;
        threadCount = new AtomicInteger();
    }

    @Override
    public Thread newThread(@NotNull final Runnable r) {
        Intrinsics.checkNotNullParameter(r, "r");
        // The counter starts at zero, so prefix "NPIOThread" gives "NPIOThread #0", then
        // "NPIOThread #1"; the atomic counter keeps numbers unique across threads.
        final Thread thread = new Thread(r, namePrefix + " #" + threadCount.getAndIncrement());
        return thread;
    }
}
