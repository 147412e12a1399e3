// Stand-in for RxJava's SequentialDisposable under the app's Disposable; hands each replace and
// dispose on to RxJava's own.
package qk;

import app.disposables.Disposable;

public final class SequentialDisposable implements Disposable {
    private final io.reactivex.internal.disposables.SequentialDisposable real =
            new io.reactivex.internal.disposables.SequentialDisposable();

    public boolean replace(io.reactivex.disposables.Disposable next) {
        return real.replace(next);
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
