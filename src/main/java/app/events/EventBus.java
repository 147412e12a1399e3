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

    /** Asks the first launch, whose net performance page offers it, for its permission step. */
    public static final class AccessBus {
        public void requestAccess() {
            permissionStep.fire();
        }
    }

    /** A signal of the first launch screens, with no value: a page shown later does not hear an earlier one. */
    public static final class Signal extends LiveEvent.Once<Object> {
        public void fire() {
            p(new Object());
        }
    }

    private static final Signal netPerformance = new Signal();
    private static final Signal permissionStep = new Signal();
    private static final LiveEvent<Boolean> bottomContainerVisibility = new LiveEvent<>();

    /** The consent text's link: the first launch shows the net performance page. */
    public static Signal netPerformanceEvent() {
        return netPerformance;
    }

    public static Signal permissionStepEvent() {
        return permissionStep;
    }

    public static LiveEvent<Boolean> bottomContainerVisibilityEvent() {
        return bottomContainerVisibility;
    }

    /** The privacy page has loaded: the first launch enables its Next button. */
    public static LiveEvent<Boolean> nextEnabledEvent() {
        return events.AppEvents.privacyLoaded();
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
