// Stand-in for R8-renamed io.reactivex.internal.queue.SpscArrayQueue (final in RxJava); hands each call on to
// RxJava's own queue.
package al;

import io.reactivex.internal.queue.SpscArrayQueue;

public final class b_2<T> implements sk.e_2<T> {
    private final SpscArrayQueue<T> real;

    public b_2(int capacity) {
        real = new SpscArrayQueue<>(capacity);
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
