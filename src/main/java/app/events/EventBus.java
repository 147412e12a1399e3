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

    /** The home header's fade and the home content's shift, published as the app bar scrolls. */
    public static final MutableLiveData<Float> alpha = new MutableLiveData<>(1.0f);
    public static final MutableLiveData<Float> translationY = new MutableLiveData<>(0.0f);

    public static LiveData<Float> getAlpha() {
        return alpha;
    }

    /** The link a selector resolves from the user's choice, opened by the activity. */
    public static LiveEvent<android.net.Uri> getSelectionEvents() {
        return LiveEventManager.getOpenUriEvent();
    }

    public static LiveEvent<Command> commandEvents() {
        return LiveEventManager.getCommandEvent();
    }
}
