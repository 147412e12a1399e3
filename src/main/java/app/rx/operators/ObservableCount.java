/*
 * Counts the items an upstream Observable emits and, once it completes, emits that total as a
 * single long followed by completion; an empty source yields 0. CountObserver subscribes upstream,
 * keeps the running tally, and is itself handed downstream as the Disposable, so disposal passes
 * straight through to upstream.
 */
package app.rx.operators;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Consume the upstream and emit the number of items received.
 */
public final class ObservableCount extends SourceObservable {
    public ObservableCount(ObservableSource source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer observer2) {
        source.subscribe(new CountObserver(observer2));
    }

    static final class CountObserver implements Observer, Disposable {

        final Observer downstream;

        Disposable upstream;

        long count;

        CountObserver(Observer actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // validate accepts only the first upstream Disposable; downstream is given this
            // wrapper rather than the raw upstream.
            if (DisposableHelper.validate(upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            count++;
        }

        @Override
        public void onError(Throwable t) {
            // The tally so far is dropped on error, so no count is emitted.
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onNext(count);
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
