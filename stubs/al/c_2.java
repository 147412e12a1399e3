// Stand-in for R8-renamed io.reactivex.internal.queue.SpscLinkedArrayQueue (final in RxJava); hands each call on to
// RxJava's own queue.
package al;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;

public final class c_2<T> extends QueueStandIn<T> {
    public c_2(int capacity) {
        super(new SpscLinkedArrayQueue<>(capacity));
    }
}
