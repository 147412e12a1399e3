// Stand-in for RxJava's QueueDrainHelper over kk.Observer: drainLoop and createQueue hand on to
// RxJava's own helper; the app's observer and drain are adapted to RxJava's types.
package el;

import app.disposables.Disposable;
import kk.Observer;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;

public final class QueueDrainHelper {
    private QueueDrainHelper() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void drainLoop(SimplePlainQueue q, Observer a, boolean delayError, Disposable dispose, ObservableQueueDrain qd) {
        io.reactivex.Observer real = new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                a.onSubscribe(kk.Scheduler.disposable(d));
            }

            @Override
            public void onNext(Object value) {
                a.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                a.onError(e);
            }

            @Override
            public void onComplete() {
                a.onComplete();
            }
        };
        io.reactivex.internal.util.QueueDrainHelper.drainLoop(q, real, delayError, dispose,
                new io.reactivex.internal.util.ObservableQueueDrain() {
                    @Override
                    public boolean cancelled() {
                        return qd.cancelled();
                    }

                    @Override
                    public boolean done() {
                        return qd.done();
                    }

                    @Override
                    public Throwable error() {
                        return qd.error();
                    }

                    @Override
                    public boolean enter() {
                        return qd.enter();
                    }

                    @Override
                    public int leave(int value) {
                        return qd.leave(value);
                    }

                    @Override
                    public void accept(io.reactivex.Observer observer, Object value) {
                        qd.accept(a, value);
                    }
                });
    }

    public static <T> SimpleQueue<T> createQueue(int capacityHint) {
        return io.reactivex.internal.util.QueueDrainHelper.createQueue(capacityHint);
    }
}
