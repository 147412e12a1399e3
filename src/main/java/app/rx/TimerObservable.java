/*
 * Completable that completes once after a delay measured on a given Scheduler. Subscribing gives
 * the downstream a TimerObserver, which then holds the scheduled task. When the task runs it calls
 * onComplete, and disposing first cancels the pending task.
 */
package app.rx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kk.Completable;
import kk.CompletableObserver;
import kk.Scheduler;

import app.disposables.Disposable;

import qk.DisposableHelper;

public final class TimerObservable extends Completable {
    final long delay;
    final TimeUnit unit;
    final Scheduler scheduler;

    public TimerObservable(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        final TimerObserver timer = new TimerObserver(observer);
        // onSubscribe comes before scheduling, so the downstream can dispose before the timer has
        // been started.
        observer.onSubscribe(timer);

        // For example, a delay of 500 with MILLISECONDS runs run() about half a second later on
        // the scheduler.
        timer.replace(scheduler.scheduleDirect(timer, delay, unit));
    }

    /**
     * The AtomicReference slot holds the scheduled task's Disposable that replace() stores.
     */
    final static class TimerObserver extends AtomicReference implements Disposable, Runnable {
        final CompletableObserver downstream;

        TimerObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        void replace(Disposable d) {
            DisposableHelper.replace(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }


        @Override
        public void run() {
            // Only completion is ever signalled; the timer has no error path.
            downstream.onComplete();
        }
    }
}
