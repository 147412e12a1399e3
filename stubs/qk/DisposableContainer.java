// Stand-in for RxJava's DisposableContainer over the app's Disposable.
package qk;

import app.disposables.Disposable;

public interface DisposableContainer {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean delete(Disposable d);
}
