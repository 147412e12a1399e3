package app.data;

import androidx.lifecycle.MutableLiveData;

/**
 * The last response of one kind that the app loaded, for screens to read and observe; null when
 * cleared.
 */
public class ResponseCache extends MutableLiveData<Object> {
}
