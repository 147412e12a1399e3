/*
 * Zero-argument factory that builds the event scheduler, a handler scheduler on a newly started
 * looper thread of its own.
 */
package scheduling;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class EventSchedulerFactory extends Lambda implements Function0 {

    public final static EventSchedulerFactory INSTANCE = new EventSchedulerFactory();

    EventSchedulerFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final HandlerSchedulerBase invoke() {
        // Blocks until that thread's looper is ready.
        return new HandlerScheduler(new ThreadHandler("NPEventThread"));
    }
}
