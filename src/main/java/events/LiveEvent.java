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

    /** An event that an observer hears only when it is sent after the observer registered. */
    public static class Once<T> extends LiveEvent<T> {
        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            T sent = getValue();
            super.observe(owner, value -> { if (value != sent) observer.onChanged(value); });
        }
    }
}
