// Stand-in for R8-renamed io.reactivex.internal.disposables.DisposableHelper: k = validate; hands on
// to RxJava's own.
package qk;

public final class c_2 {
    private c_2() {}

    public static boolean k(io.reactivex.disposables.Disposable current, io.reactivex.disposables.Disposable next) {
        return io.reactivex.internal.disposables.DisposableHelper.validate(current, next);
    }
}
