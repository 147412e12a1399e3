// Stand-in for R8-renamed io.reactivex.plugins.RxJavaPlugins: s = onError, u = onSchedule.
package hl;

import io.reactivex.plugins.RxJavaPlugins;

public final class a_2 {
    private a_2() {}

    public static void s(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static Runnable u(Runnable run) {
        return RxJavaPlugins.onSchedule(run);
    }
}
