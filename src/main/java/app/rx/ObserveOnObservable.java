/*
 * Completable operator that moves the delivery of the upstream's completion or error onto a given
 * Scheduler. Subscribing wraps the downstream observer in ObserveOnObserver. That observer holds
 * the current upstream or scheduled-task Disposable in its own AtomicReference. On a terminal
 * signal it stores any error, schedules itself, and its run() replays the signal to the downstream
 * on the scheduler's thread.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import kk.Completable;
import kk.CompletableObserver;
import kk.CompletableSource;
import kk.Scheduler;

import app.disposables.Disposable;

import qk.DisposableHelper;

public final class ObserveOnObservable extends Completable {
    final CompletableSource source;
    final Scheduler scheduler;

    public ObserveOnObservable(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new ObserveOnObserver(observer, scheduler));
    }


    /**
     * The AtomicReference slot holds first the upstream Disposable and then the scheduled task, so
     * dispose() cancels whichever is current.
     */
    final static class ObserveOnObserver extends AtomicReference implements CompletableObserver, Disposable, Runnable {
        /**
         * Set before scheduling in onError and read in run(); null means the terminal event is
         * completion.
         */
        Throwable error;

        final CompletableObserver downstream;
        final Scheduler scheduler;

        ObserveOnObserver(CompletableObserver downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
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
        public void onComplete() {
            // replace swaps the upstream handle for the scheduled task's handle, so disposing
            // after completion can still cancel the pending delivery.
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void onError(Throwable throwable) {
            error = throwable;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The downstream receives this wrapper, not the upstream disposable, and only when
            // setOnce accepts the first subscription.
            if (DisposableHelper.setOnce(this, disposable)) {
                downstream.onSubscribe(this);
            }
        }


        @Override
        public void run() {
            Throwable t = error;
            if (t != null) {
                // Cleared before onError is called, so the stored error is not kept after it has
                // been delivered.
                error = null;
                downstream.onError(t);
            } else {
                downstream.onComplete();
            }
        }
    }
}
