/*
 * Turns a single-value source into an Observable that emits at most one item. Each subscription
 * builds an UpstreamObserver, which acts both as the source's SingleObserver and as the Disposable
 * handed to the downstream Observer. A success emits the value and then completes, an error is
 * passed on, and dispose cancels both sides.
 */
package app.rx2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;

// Exposes a single-value source as an Observable
public final class SingleWrapper extends Observable {
    final SingleSource source;

    public SingleWrapper(SingleSource source) {
        this.source = source;
    }

    /**
     * Public, so other code can adapt an Observer into a SingleObserver without building a wrapper
     * Observable.
     */
    public static SingleObserver wrapObserver(Observer observer) {
        return new SingleWrapper.UpstreamObserver(observer);
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.source.subscribe(wrapObserver(observer));
    }

    static final class UpstreamObserver extends DeferredScalarDisposable implements SingleObserver {
        Disposable upstream;

        UpstreamObserver(Observer observer) {
            super(observer);
        }

        @Override
        public void dispose() {
            super.dispose();
            // upstream is assigned in onSubscribe, so dispose expects the source to have called
            // onSubscribe first.
            this.upstream.dispose();
        }

        @Override
        public void onError(Throwable throwable) {
            this.error(throwable);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate rejects a second onSubscribe and disposes the new Disposable. Only the
            // first upstream is kept, and the downstream is notified once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onSuccess(Object success) {
            // complete emits onNext and then onComplete, unless the downstream has already
            // disposed.
            this.complete(success);
        }
    }
}
