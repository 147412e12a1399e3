/*
 * Zero-argument factory that builds the shared computation scheduler on first use.
 */
package scheduling;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ComputationSchedulerFactory extends Lambda implements Function0 {

    public final static ComputationSchedulerFactory INSTANCE = new ComputationSchedulerFactory();

    ComputationSchedulerFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final Scheduler invoke() {
        // The 0 is ignored because bit 2 of the mask is set, so the pool gets one thread per
        // available processor.
        return new ExecutorScheduler("NPComputationThread", 0, 2, null);
    }
}
