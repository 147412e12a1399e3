// Stand-in for R8-renamed io.reactivex.Completable with the members the project calls: g = timer,
// f = subscribeOn, c = observeOn, d = subscribe(Action). Each hands on to RxJava's own Completable.
package kk;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class b_2 {
    private final Completable real;

    private b_2(Completable real) {
        this.real = real;
    }

    public static b_2 g(long delay, TimeUnit unit) {
        return new b_2(Completable.timer(delay, unit));
    }

    public b_2 f(Scheduler scheduler) {
        return new b_2(real.subscribeOn(scheduler));
    }

    public b_2 c(Scheduler scheduler) {
        return new b_2(real.observeOn(scheduler));
    }

    public Disposable d(Action onComplete) {
        return real.subscribe(onComplete);
    }
}
