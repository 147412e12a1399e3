// Stand-in for R8-renamed io.reactivex.internal.disposables.ArrayCompositeDisposable: a = setResource;
// hands on to RxJava's own.
package qk;

import io.reactivex.internal.disposables.ArrayCompositeDisposable;

public final class a_2 implements app.disposables.b_2 {
    private final ArrayCompositeDisposable real;

    public a_2(int capacity) {
        real = new ArrayCompositeDisposable(capacity);
    }

    public boolean a(int index, io.reactivex.disposables.Disposable resource) {
        return real.setResource(index, resource);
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
