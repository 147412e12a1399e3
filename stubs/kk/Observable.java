// Stand-in for RxJava's Observable under the name RelativeTimeTextView imports: timer, subscribeOn,
// observeOn and subscribe hand on to RxJava's own Observable; subscribe gives back the app's
// Disposable.
package kk;

import java.util.concurrent.TimeUnit;

import app.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class Observable<T> {
    private final io.reactivex.Observable<T> real;

    private Observable(io.reactivex.Observable<T> real) {
        this.real = real;
    }

    public static Observable<Long> timer(long delay, TimeUnit unit) {
        return new Observable<>(io.reactivex.Observable.timer(delay, unit));
    }

    public Observable<T> subscribeOn(io.reactivex.Scheduler scheduler) {
        return new Observable<>(real.subscribeOn(scheduler));
    }

    public Observable<T> observeOn(io.reactivex.Scheduler scheduler) {
        return new Observable<>(real.observeOn(scheduler));
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return Scheduler.disposable(real.subscribe(onNext));
    }
}
