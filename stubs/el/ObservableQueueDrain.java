// Stand-in for RxJava's ObservableQueueDrain over kk.Observer, the app's observer type; the drain that
// app.rx.observers.DrainObserverBase hands to el.QueueDrainHelper.
package el;

import kk.Observer;

public interface ObservableQueueDrain {
    boolean cancelled();

    boolean done();

    Throwable error();

    boolean enter();

    int leave(int value);

    void accept(Observer observer, Object value);
}
