/*
 * Wraps an Observer so it can subscribe to a Maybe. A success value reaches it as one item
 * followed by completion, an empty completion as completion alone, and errors pass straight
 * through.
 */
package rx;

import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.observers.DeferredScalarDisposable;

public abstract class SingleSubscribers extends Observable {

    public static MaybeObserver create(Observer observer) {
        return new SingleSubscribers.SingleSubscriber(observer);
    }

    static final class SingleSubscriber extends DeferredScalarDisposable implements MaybeObserver {
        Disposable disposable;

        SingleSubscriber(Observer observer) {
            super(observer);
        }

        @Override
        public void dispose() {
            super.dispose();
            this.disposable.dispose();
        }

        @Override
        public void onComplete() {
            super.complete();
        }

        @Override
        public void onError(Throwable error) {
            super.error(error);
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            // Accepts the upstream only while none is set yet; a repeated call disposes the new
            // upstream and leaves the first one in place.
            if (DisposableHelper.validate(this.disposable, upstream)) {
                this.disposable = upstream;
                // Hands the downstream this wrapper, so disposing it also cancels the upstream.
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onSuccess(Object value) {
            super.complete(value);
        }
    }
}
