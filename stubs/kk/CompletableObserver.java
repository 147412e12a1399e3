// Stand-in for RxJava's CompletableObserver under the name the app's Completable operators import;
// its subscription handle is the app's Disposable (a RxJava Disposable).
package kk;

import app.disposables.Disposable;

public interface CompletableObserver {
    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable e);
}
