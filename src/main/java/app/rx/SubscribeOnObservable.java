/*
 * Completable operator that subscribes to the source on a given Scheduler instead of the caller's
 * thread. The downstream gets the SubscribeOnObserver wrapper straight away. The subscription
 * itself is then scheduled, and run() performs it on the scheduler's thread. Terminal signals pass
 * straight through on whatever thread the source emits them. Disposing cancels both the upstream
 * subscription and the scheduled task.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import kk.Completable;
import kk.CompletableObserver;
import kk.CompletableSource;
import kk.Scheduler;

import app.disposables.Disposable;

import qk.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class SubscribeOnObservable extends Completable {
    final CompletableSource source;
    final Scheduler scheduler;

    public SubscribeOnObservable(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        SubscribeOnObserver parent = new SubscribeOnObserver(observer, source);

        // The downstream is handed the wrapper before scheduling, so it can dispose even before
        // the source has been subscribed.
        observer.onSubscribe(parent);

        Disposable scheduled = scheduler.scheduleDirect(parent);
        // The scheduled task is stored in task so that dispose() can cancel it if the subscription
        // has not run yet.
        parent.task.replace(scheduled);
    }

    final static class SubscribeOnObserver extends AtomicReference
            implements CompletableObserver, Disposable, Runnable {

        final CompletableObserver downstream;
        final CompletableSource source;
        /**
         * Holds the scheduled subscribe task, kept apart from the upstream Disposable that sits in
         * this AtomicReference.
         */
        final SequentialDisposable task;

        SubscribeOnObserver(CompletableObserver downstream, CompletableSource source) {
            this.downstream = downstream;
            this.source = source;
            task = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            // Both handles are disposed: the upstream's, if the source has subscribed, and the
            // pending or finished scheduled task.
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The upstream disposable is only stored here; the downstream already received this
            // wrapper in subscribeActual.
            DisposableHelper.setOnce(this, disposable);
        }


        @Override
        public void run() {
            source.subscribe(this);
        }
    }
}
