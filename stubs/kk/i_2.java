// Stand-in for R8-renamed io.reactivex.MaybeObserver: RxJava's MaybeObserver whose subscription handle
// is the app's app.disposables.b_2; RxJava's own onSubscribe hands on to it.
package kk;

import app.disposables.b_2;

public interface i_2<T> extends io.reactivex.MaybeObserver<T> {
    void onSubscribe(b_2 d);

    @Override
    default void onSubscribe(io.reactivex.disposables.Disposable d) {
        onSubscribe(b_2.of(d));
    }
}
