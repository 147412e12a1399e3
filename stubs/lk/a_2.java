// Stand-in for R8-renamed io.reactivex.android.plugins.RxAndroidPlugins: d = initMainThreadScheduler,
// e = onMainThreadScheduler. The app's own main-thread scheduler is a kk.s_2, so the result is cast back.
package lk;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

public final class a_2 {
    private a_2() {}

    @SuppressWarnings("unchecked")
    public static kk.s_2 d(Callable<?> scheduler) {
        return (kk.s_2) RxAndroidPlugins.initMainThreadScheduler((Callable<Scheduler>) scheduler);
    }

    public static kk.s_2 e(kk.s_2 scheduler) {
        return (kk.s_2) RxAndroidPlugins.onMainThreadScheduler(scheduler);
    }
}
