/*
 * Turns an RxJava Observable into a Flowable through a bridge that is both the Observable's
 * observer and the downstream's Subscription. Items, errors and completion pass straight through.
 * cancel disposes the Observable subscription, and request calls are ignored, so the downstream
 * receives items regardless of its demand.
 */
package rx.operators;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableFromObservable extends Flowable {
    private final Observable observable;

    public FlowableFromObservable(Observable observable2) {
        this.observable = observable2;
    }

    @Override
    protected void subscribeActual(Subscriber subscriber) {
        this.observable.subscribe(new ObservableSubscriber(subscriber));
    }

    static final class ObservableSubscriber implements Observer, Subscription {
        /**
         * Set in onSubscribe before the downstream receives the subscription, so cancel can reach
         * it from then on.
         */
        Disposable s;
        final Subscriber downstream;

        ObservableSubscriber(Subscriber subscriber) {
            this.downstream = subscriber;
        }

        @Override
        public void cancel() {
            this.s.dispose();
        }

        // Observable sources ignore backpressure, so demand is not tracked.
        @Override
        public void request(long j) {
        }

        @Override
        public void onNext(Object obj) {
            this.downstream.onNext(obj);
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.s = disposable;
            // s is stored before this is handed downstream, so a cancel made inside the
            // downstream's onSubscribe finds it set.
            this.downstream.onSubscribe(this);
        }
    }
}
