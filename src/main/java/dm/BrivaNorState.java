package dm;

import android.os.Looper;

import events.LiveEvent;

/**
 * An event that a screen sends to whoever observes it, such as the button clicked in a dialog.
 * sendEvent delivers on the main thread.
 */
public class BrivaNorState<T> extends LiveEvent<T> {
    public void sendEvent(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
