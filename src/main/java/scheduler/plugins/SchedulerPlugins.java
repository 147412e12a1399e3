package scheduler.plugins;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Function;

/**
 * Hooks that can replace the scheduler created from a {@link Callable} and
 * wrap or replace a given scheduler. If a {@link Callable} returns {@code null},
 * a {@code NullPointerException} is thrown.
 */
public abstract class SchedulerPlugins {

    /**
     * Hook used by createScheduler. It is volatile so a hook set on one thread is seen by callers
     * on others.
     */
    private static volatile Function onInitModel;

    /**
     * Hook used by wrapScheduler. It is volatile for the same reason as onInitModel.
     */
    private static volatile Function onSingleModel;

    /**
     * Any Throwable from the hook is handed to Exceptions.propagate, and its result is thrown, so
     * checked exceptions leave as that result.
     */
    static Object applyHandler(Function f, Object value) {
        try {
            return f.apply(value);
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    static Scheduler callWithHandler(Function f, Callable model) {
        // The hook receives the Callable itself, not its result. A null result is rejected below.
        Scheduler v = (Scheduler) applyHandler(f, model);
        if (v == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return v;
    }

    static Scheduler callDirect(Callable callable) {
        // The null check sits inside the try, so its NullPointerException also goes through
        // Exceptions.propagate.
        try {
            Scheduler v = (Scheduler) callable.call();
            if (v == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return v;
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Returns the scheduler produced by the registered init hook for the given
     * callable, or the one the callable itself returns when no hook is set.
     *
     * @param schedulerCallable the function that generates the scheduler instance.
     * @return the non-{@code null} scheduler instance
     * @throws NullPointerException if {@code schedulerCallable} is {@code null}
     */
    public static Scheduler createScheduler(Callable schedulerCallable) {
        if (schedulerCallable == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The field is read once, so the null check and the call below use the same hook even if
        // it is replaced meanwhile.
        Function f = onInitModel;
        if (f == null) {
            return callDirect(schedulerCallable);
        }
        return callWithHandler(f, schedulerCallable);

    }

    /**
     * Passes the given scheduler through the registered wrap hook, or returns
     * it unchanged when no hook is set.
     *
     * @param scheduler the original scheduler
     * @throws NullPointerException if {@code scheduler} is {@code null}
     */
    public static Scheduler wrapScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function f = onSingleModel;
        if (f == null) {
            return scheduler;
        }
        // Unlike createScheduler, the hook's result is returned without a null check.
        return (Scheduler) applyHandler(f, scheduler);

    }
}
