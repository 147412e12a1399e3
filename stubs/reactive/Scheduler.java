// Stand-in for RxJava's Scheduler under the name rx2.Schedulers imports: a Scheduler that hands its
// work on to one of RxJava's own schedulers.
package reactive;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public abstract class Scheduler extends io.reactivex.Scheduler {
    private final io.reactivex.Scheduler real;

    protected Scheduler(io.reactivex.Scheduler real) {
        this.real = real;
    }

    @Override
    public Worker createWorker() {
        return real.createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return real.scheduleDirect(run, delay, unit);
    }

    @Override
    public long now(TimeUnit unit) {
        return real.now(unit);
    }

    @Override
    public void start() {
        real.start();
    }

    @Override
    public void shutdown() {
        real.shutdown();
    }
}
