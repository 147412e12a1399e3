package app.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import events.LiveEventManager;

/**
 * The app-wide bus of small events that the models post, such as the flag AccessModel raises when
 * the access type or the biometric login changes. Observers see each posted value on the main
 * thread; a posted Uri is also a link that the activity opens.
 */
public final class EventBus {
    private static final EventBus instance = new EventBus();

    private final MutableLiveData<Object> events = new MutableLiveData<>();
    private final MutableLiveData<Boolean> flags = new MutableLiveData<>();

    public static EventBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event));
        }
    }

    private void deliver(Object event) {
        events.setValue(event);
        if (event instanceof Boolean) {
            flags.setValue((Boolean) event);
        } else if (event instanceof Uri) {
            LiveEventManager.getOpenUriEvent().p((Uri) event);
        }
    }

    /** Asks the activity to open the link. */
    public void openUrl(android.net.Uri uri) {
        LiveEventManager.getOpenUriEvent().m(uri);
    }

    /** Asks the activity to go back, as the back button does. */
    public void goBack() {
        LiveEventManager.getBackEvent().m(true);
    }

    public LiveData<Object> events() {
        return events;
    }

    /** The Boolean flags among the posted events. */
    public static LiveData<Boolean> flagEvents() {
        return instance.flags;
    }
}
