// Stand-in for R8-renamed io.reactivex.android.plugins.RxAndroidPlugins: d = initMainThreadScheduler,
// e = onMainThreadScheduler.
package lk;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

public final class a_2 {
    private a_2() {}

    @SuppressWarnings("unchecked")
    public static Scheduler d(Callable<?> scheduler) {
        return RxAndroidPlugins.initMainThreadScheduler((Callable<Scheduler>) scheduler);
    }

    public static Scheduler e(Scheduler scheduler) {
        return RxAndroidPlugins.onMainThreadScheduler(scheduler);
    }
}
