package app.common;

import androidx.lifecycle.MutableLiveData;

/**
 * A one-off event of a view model: call() sends it with no value, postValue with one.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public void call() {
        setValue(null);
    }
}
