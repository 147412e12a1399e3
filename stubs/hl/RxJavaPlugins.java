// Stand-in for R8-renamed io.reactivex.plugins.RxJavaPlugins: s = onError.
package hl;

public final class RxJavaPlugins {
    private RxJavaPlugins() {}

    public static void s(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }
}
