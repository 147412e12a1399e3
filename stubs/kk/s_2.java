// Stand-in for R8-renamed io.reactivex.Scheduler: a = createWorker, d = scheduleDirect(run, delay, unit);
// its Worker is c_2 (c = schedule(run, delay, unit)). Hands on to RxJava's own Scheduler.
package kk;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public abstract class s_2 extends Scheduler {
    public abstract c_2 a();

    public nk.b_2 d(Runnable run, long delay, TimeUnit unit) {
        Disposable d = super.scheduleDirect(run, delay, unit);
        return nk.b_2.of(d);
    }

    @Override
    public Worker createWorker() {
        return a();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return d(run, delay, unit);
    }

    public abstract static class c_2 extends Worker {
        public abstract nk.b_2 c(Runnable run, long delay, TimeUnit unit);

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            return c(run, delay, unit);
        }
    }
}
