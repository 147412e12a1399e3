// Stand-in for R8-renamed io.reactivex.disposables.Disposables: a = disposed().
package nk;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class c_2 {
    private c_2() {}

    public static Disposable a() {
        return Disposables.disposed();
    }
}
