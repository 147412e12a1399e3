package app.events;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation.Command;
import command.PopupCommand;
import events.LiveEvent;
import events.LiveEventManager;

/**
 * The app's event channels under the name some callers use; commands go to the channel that the
 * activity runs.
 */
public final class EventBus {
    private EventBus() {
    }

    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    /** A Uri is a link the activity opens; any other event goes to the app's bus of small events. */
    public void post(Object event) {
        if (event instanceof android.net.Uri) {
            LiveEventManager.getOpenUriEvent().p((android.net.Uri) event);
        } else {
            app.common.EventBus.getInstance().post(event);
        }
    }

    /** Opens the link; with no link nothing happens. */
    public void postLink(android.net.Uri uri) {
        if (uri != null) {
            LiveEventManager.getOpenUriEvent().p(uri);
        }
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

    /** Popups that the activity shows. */
    public static final LiveEvent<PopupCommand> dialogs = LiveEventManager.getPopupEvent();

    public static LiveData<Float> getAlpha() {
        return alpha;
    }

    public static LiveEvent<Command> commandEvents() {
        return LiveEventManager.getCommandEvent();
    }

    public static LiveEvent<PopupCommand> getPopupLiveData() {
        return dialogs;
    }

    public static LiveEvent<Boolean> getLoadingLiveData() {
        return LiveEventManager.getLoadingEvent();
    }

    /** The app's bus of small events, such as the push inbox tracking events. */
    public static app.common.EventBus getDefault() {
        return app.common.EventBus.getInstance();
    }

    public interface UriChannel {
        void post(Uri uri);
    }

    /** Links that the activity opens. */
    public static UriChannel getUriChannel() {
        return uri -> LiveEventManager.getOpenUriEvent().m(uri);
    }
}
