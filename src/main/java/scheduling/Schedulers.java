/*
 * Process-wide access to four shared schedulers: main, computation, I/O and event. Each is built
 * by its factory on first use through a thread-safe lazy holder and reused afterwards. Shutdown
 * and restart act on the event, I/O and computation schedulers together under the class lock; the
 * main scheduler is left out of both.
 */
package scheduling;

import kotlin.Unit;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class Schedulers {

    public final static Schedulers INSTANCE = new Schedulers();
    @NotNull
    private final static SynchronizedProperty mainSchedulerDelegate = new SynchronizedProperty(MainSchedulerFactory.INSTANCE);
    @NotNull
    private final static SynchronizedProperty computationSchedulerDelegate = new SynchronizedProperty(ComputationSchedulerFactory.INSTANCE);
    @NotNull
    private final static SynchronizedProperty ioSchedulerDelegate = new SynchronizedProperty(IoSchedulerFactory.INSTANCE);
    @NotNull
    private final static SynchronizedProperty eventSchedulerDelegate = new SynchronizedProperty(EventSchedulerFactory.INSTANCE);
    /**
     * Property handles passed to the holders; each getter's index must match its entry here: 0
     * main, 1 computation, 2 I/O, 3 event.
     */
    final static KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Schedulers.class, "mainScheduler", "getMainScheduler()Lcom/tm/scheduling/HandlerScheduler;", 0)), Reflection.property1(new PropertyReference1Impl(Schedulers.class, "computationScheduler", "getComputationScheduler()Lcom/tm/scheduling/Scheduler;", 0)), Reflection.property1(new PropertyReference1Impl(Schedulers.class, "ioScheduler", "getIoScheduler()Lcom/tm/scheduling/Scheduler;", 0)), Reflection.property1(new PropertyReference1Impl(Schedulers.class, "eventScheduler", "getEventScheduler()Lcom/tm/scheduling/HandlerScheduler;", 0))};

    private Schedulers() {
    }

    @NotNull
    public static Scheduler io() {
        return INSTANCE.getIoScheduler();
    }

    @NotNull
    public static Scheduler computation() {
        return INSTANCE.getComputationScheduler();
    }

    @NotNull
    public static HandlerSchedulerBase event() {
        return INSTANCE.getEventScheduler();
    }

    @NotNull
    public static HandlerSchedulerBase main() {
        return INSTANCE.getMainScheduler();
    }

    public static void shutdown() {
        synchronized (Schedulers.class) {
            // Each call goes through the getter, so a scheduler never used is first created here.
            // The event scheduler only queues its cancel, while the I/O and computation pools can
            // each block for five seconds, so this can wait about ten seconds.
            event().shutdown();
            io().shutdown();
            computation().shutdown();
            Unit unit = Unit.INSTANCE;
        }
    }

    public static void restart() {
        synchronized (Schedulers.class) {
            // Pools are rebuilt only if they were shut down and the event handler accepts posts
            // again; tasks dropped by shutdown are not brought back.
            event().restart();
            io().restart();
            computation().restart();
            Unit unit = Unit.INSTANCE;
        }
    }

    @NotNull
    public Scheduler getComputationScheduler() {
        return (Scheduler) computationSchedulerDelegate.getValue(this, delegatedProperties[1]);
    }

    @NotNull
    public HandlerSchedulerBase getEventScheduler() {
        return (HandlerSchedulerBase) eventSchedulerDelegate.getValue(this, delegatedProperties[3]);
    }

    @NotNull
    public Scheduler getIoScheduler() {
        return (Scheduler) ioSchedulerDelegate.getValue(this, delegatedProperties[2]);
    }

    @NotNull
    public HandlerSchedulerBase getMainScheduler() {
        return (HandlerSchedulerBase) mainSchedulerDelegate.getValue(this, delegatedProperties[0]);
    }
}
