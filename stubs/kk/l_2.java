// Stand-in for R8-renamed io.reactivex.Observable: RxJava's Observable, whose subscribeActual hands
// each observer on as a kk.r_2 to the subclass.
package kk;

public abstract class l_2<T> extends io.reactivex.Observable<T> {
    protected abstract void subscribeActual(r_2<? super T> observer);

    @Override
    @SuppressWarnings("unchecked")
    protected final void subscribeActual(io.reactivex.Observer<? super T> observer) {
        if (observer instanceof r_2) {
            subscribeActual((r_2<? super T>) observer);
            return;
        }
        subscribeActual(new r_2<T>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
