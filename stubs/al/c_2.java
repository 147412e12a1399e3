// Stand-in for R8-renamed io.reactivex.internal.queue.SpscLinkedArrayQueue (final in RxJava); hands each call on to
// RxJava's own queue.
package al;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;

public final class c_2<T> implements sk.e_2<T> {
    private final SpscLinkedArrayQueue<T> real;

    public c_2(int capacity) {
        real = new SpscLinkedArrayQueue<>(capacity);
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
