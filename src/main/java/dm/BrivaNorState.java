package dm;

import android.os.Looper;

import events.LiveEvent;
import kotlin.Unit;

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

    /** Sends an event that carries no value of its own (Unit). */
    @SuppressWarnings("unchecked")
    public void trigger() {
        sendEvent((T) Unit.INSTANCE);
    }
}
