// Stand-in for R8-renamed io.reactivex.internal.queue.SpscArrayQueue (final in RxJava); hands each call on to
// RxJava's own queue.
package al;

import io.reactivex.internal.queue.SpscArrayQueue;

public final class b_2<T> extends QueueStandIn<T> {
    public b_2(int capacity) {
        super(new SpscArrayQueue<>(capacity));
    }
}
