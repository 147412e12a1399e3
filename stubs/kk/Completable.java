// Stand-in for RxJava's Completable base under the name the app's operators extend: subscribe hands
// the observer to subscribeActual. toCompletable() hands it on to RxJava's own Completable.
package kk;

import app.disposables.Disposable;

public abstract class Completable implements CompletableSource {
    protected abstract void subscribeActual(CompletableObserver observer);

    @Override
    public final void subscribe(CompletableObserver observer) {
        subscribeActual(observer);
    }

    public final io.reactivex.Completable toCompletable() {
        return io.reactivex.Completable.wrap(real -> subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                real.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                real.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                real.onError(e);
            }
        }));
    }
}
