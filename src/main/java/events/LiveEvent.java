package events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * One of the app's events: p sends a value to the observers that i registered.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
    public void p(T value) {
        setValue(value);
    }

    /** Sends from any thread; observers get it on the main thread. */
    public void m(T value) {
        postValue(value);
    }

    /** Sends from any thread, as LiveData's postValue. */
    public void post(T value) {
        postValue(value);
    }

    public void i(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
