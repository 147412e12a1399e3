/*
 * Zero-argument factory for the I/O scheduler, whose pool holds a fixed eight threads whatever the
 * processor count.
 */
package scheduling;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class IoSchedulerFactory extends Lambda implements Function0 {

    public final static IoSchedulerFactory INSTANCE = new IoSchedulerFactory();

    IoSchedulerFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final Scheduler invoke() {
        return new ExecutorScheduler("NPIOThread", 8);
    }
}
