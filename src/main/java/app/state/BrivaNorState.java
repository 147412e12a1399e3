package app.state;

import androidx.lifecycle.MutableLiveData;

/**
 * An event that a view model raises and a screen observes: a MutableLiveData whose value is set
 * with p, as its callers write it.
 */
public class BrivaNorState<T> extends MutableLiveData<T> {

    public void p(T value) {
        setValue(value);
    }
}
