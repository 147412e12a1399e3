// Stand-in for R8-renamed io.reactivex.internal.util.ObservableQueueDrain over kk.Observer:
// h = cancelled, i = done.
package el;

import kk.Observer;

public interface ObservableQueueDrain {
    boolean h();

    boolean i();

    Throwable error();

    boolean enter();

    int leave(int value);

    void accept(Observer observer, Object value);
}
