// Shared body of the R8-renamed RxJava queue stand-ins (al.b_2, al.c_2): hands each call on to the
// RxJava queue it wraps.
package al;

import io.reactivex.internal.fuseable.SimplePlainQueue;

abstract class QueueStandIn<T> implements SimplePlainQueue<T> {
    private final SimplePlainQueue<T> real;

    QueueStandIn(SimplePlainQueue<T> real) {
        this.real = real;
    }

    @Override
    public boolean offer(T value) {
        return real.offer(value);
    }

    @Override
    public boolean offer(T v1, T v2) {
        return real.offer(v1, v2);
    }

    @Override
    public T poll() {
        return real.poll();
    }

    @Override
    public boolean isEmpty() {
        return real.isEmpty();
    }

    @Override
    public void clear() {
        real.clear();
    }
}
