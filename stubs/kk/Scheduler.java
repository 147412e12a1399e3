// Stand-in for RxJava's Scheduler under the name the app's operators take: it hands each task on to
// a real io.reactivex.Scheduler and gives back the app's Disposable for it.
package kk;

import java.util.concurrent.TimeUnit;

import app.disposables.Disposable;

public class Scheduler {
    final io.reactivex.Scheduler real;

    public Scheduler(io.reactivex.Scheduler real) {
        this.real = real;
    }

    public Disposable scheduleDirect(Runnable run) {
        return disposable(real.scheduleDirect(run));
    }

    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return disposable(real.scheduleDirect(run, delay, unit));
    }

    /** The app's Disposable for one of RxJava's. */
    public static Disposable disposable(io.reactivex.disposables.Disposable d) {
        if (d instanceof Disposable) {
            return (Disposable) d;
        }
        return new Disposable() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
