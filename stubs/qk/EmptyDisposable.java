// Stand-in for RxJava's EmptyDisposable under the app's Disposable: INSTANCE holds nothing and always
// reads as disposed.
package qk;

import app.disposables.Disposable;

public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }
}
