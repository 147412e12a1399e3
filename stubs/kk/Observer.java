// Stand-in for RxJava's Observer under the name the app's observers implement; its subscription
// handle is the app's Disposable (a RxJava Disposable).
package kk;

import app.disposables.Disposable;

public interface Observer<T> {
    void onSubscribe(Disposable d);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
