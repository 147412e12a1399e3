// Stand-in for RxJava's SequentialDisposable under the app's Disposable; hands each replace and
// dispose on to RxJava's own.
package qk;

import app.disposables.HandOnDisposable;

public final class SequentialDisposable extends HandOnDisposable<io.reactivex.internal.disposables.SequentialDisposable> {
    public SequentialDisposable() {
        super(new io.reactivex.internal.disposables.SequentialDisposable());
    }

    public boolean replace(io.reactivex.disposables.Disposable next) {
        return real.replace(next);
    }
}
