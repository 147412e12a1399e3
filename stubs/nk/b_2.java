// Stand-in for R8-renamed io.reactivex.disposables.Disposable.
package nk;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {
    static b_2 of(Disposable d) {
        if (d instanceof b_2) {
            return (b_2) d;
        }
        return app.disposables.b_2.of(d);
    }
}
