// Stand-in for R8-renamed io.reactivex.plugins.RxJavaPlugins with the scheduler hooks rx2.Schedulers
// calls; each hands on to RxJava's own: e = initIoScheduler, g = initComputationScheduler,
// h = initSingleScheduler, f = initNewThreadScheduler, r = onIoScheduler, t = onNewThreadScheduler.
package plugins;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RxJavaPlugins {
    private RxJavaPlugins() {}

    public static Scheduler e(Callable scheduler) {
        return io.reactivex.plugins.RxJavaPlugins.initIoScheduler(scheduler);
    }

    public static Scheduler g(Callable scheduler) {
        return io.reactivex.plugins.RxJavaPlugins.initComputationScheduler(scheduler);
    }

    public static Scheduler h(Callable scheduler) {
        return io.reactivex.plugins.RxJavaPlugins.initSingleScheduler(scheduler);
    }

    public static Scheduler f(Callable scheduler) {
        return io.reactivex.plugins.RxJavaPlugins.initNewThreadScheduler(scheduler);
    }

    public static Scheduler r(Scheduler scheduler) {
        return io.reactivex.plugins.RxJavaPlugins.onIoScheduler(scheduler);
    }

    public static Scheduler t(Scheduler scheduler) {
        return io.reactivex.plugins.RxJavaPlugins.onNewThreadScheduler(scheduler);
    }
}
