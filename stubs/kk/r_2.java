// Stand-in for R8-renamed io.reactivex.Observer: RxJava's Observer whose subscription handle is the
// app's app.disposables.b_2; RxJava's own onSubscribe hands on to it.
package kk;

import app.disposables.b_2;

public interface r_2<T> extends io.reactivex.Observer<T> {
    void onSubscribe(b_2 d);

    @Override
    default void onSubscribe(io.reactivex.disposables.Disposable d) {
        onSubscribe(b_2.of(d));
    }
}
