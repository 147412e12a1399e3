// Stand-in for R8-renamed io.reactivex.internal.disposables.ArrayCompositeDisposable: a = setResource;
// hands on to RxJava's own.
package qk;

import app.disposables.HandOnDisposable;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;

public final class a_2 extends HandOnDisposable<ArrayCompositeDisposable> implements app.disposables.b_2 {
    public a_2(int capacity) {
        super(new ArrayCompositeDisposable(capacity));
    }

    public boolean a(int index, io.reactivex.disposables.Disposable resource) {
        return real.setResource(index, resource);
    }
}
