package app.events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation.Command;
import events.LiveEvent;
import events.LiveEventManager;

/**
 * The app's event channels under the name some callers use; commands go to the channel that the
 * activity runs.
 */
public final class EventBus {
    private EventBus() {
    }

    /** The activity's loading, command and link channels under the names the home screens post to. */
    public static final LiveEvent<Boolean> loading = LiveEventManager.getLoadingEvent();
    public static final LiveEvent<Command> command = LiveEventManager.getCommandEvent();
    public static final LiveEvent<android.net.Uri> navigation = LiveEventManager.getOpenUriEvent();

    /** Raised when a load failed and the app reloads; the home cards refresh on it. */
    public static LiveEvent<kotlin.Unit> loadErrorEvent() {
        return LiveEventManager.getReloadEvent();
    }

    /** The home header's fade and the home content's shift, published as the app bar scrolls. */
    public static final MutableLiveData<Float> alpha = new MutableLiveData<>(1.0f);
    public static final MutableLiveData<Float> translationY = new MutableLiveData<>(0.0f);

    public static LiveData<Float> getAlpha() {
        return alpha;
    }

    public static LiveEvent<Command> commandEvents() {
        return LiveEventManager.getCommandEvent();
    }
}
