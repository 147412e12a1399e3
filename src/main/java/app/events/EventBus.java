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

    /** The same two values under the names the notifications screen publishes them by. */
    public static MutableLiveData<Float> headerAlpha() {
        return alpha;
    }

    public static MutableLiveData<Float> headerOffset() {
        return translationY;
    }

    /** Dialogs and pages to open: each command posted goes to the channel the activity runs. */
    public static final class NavigationBus {
        public void post(Command command) {
            LiveEventManager.getCommandEvent().p(command);
        }
    }

    /** Asks for the login, by posting the access command on the navigation bus. */
    public static final class AccessBus {
        public void requestAccess() {
            navigationBus.post(new command.AccessCommand());
        }
    }

    private static final NavigationBus navigationBus = new NavigationBus();
    private static final AccessBus accessBus = new AccessBus();

    public static NavigationBus getNavigationBus() {
        return navigationBus;
    }

    public static AccessBus getAccessBus() {
        return accessBus;
    }

    /** The link a selector resolves from the user's choice, opened by the activity. */
    public static LiveEvent<android.net.Uri> getSelectionEvents() {
        return LiveEventManager.getOpenUriEvent();
    }

    public static LiveEvent<Command> commandEvents() {
        return LiveEventManager.getCommandEvent();
    }
}
