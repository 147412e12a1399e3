package dm;

import android.net.Uri;

import app.navigation.Command;
import events.LiveEvent;
import events.LiveEventManager;
import kotlin.Triple;
import manager.NavigationManager;

/**
 * The app's event channels under the names the presenters and view models post to. Dialogs,
 * links and loading go to the channels that the activity observes (LiveEventManager); the login
 * and status flags and the login form's event are held here.
 */
public final class EventBus {
    private static final LiveEvent<Boolean> loginFlag = new LiveEvent<>();
    private static final LiveEvent<Boolean> statusFlag = new LiveEvent<>();
    private static final LiveEvent<Triple<String, String, Boolean>> loginEvent = new LiveEvent<>();

    private EventBus() {
    }

    public static LiveEvent<Boolean> getLoginFlag() {
        return loginFlag;
    }

    public static LiveEvent<Boolean> getStatusFlag() {
        return statusFlag;
    }

    public static LiveEvent<Triple<String, String, Boolean>> getLoginEvent() {
        return loginEvent;
    }

    /** A dialog is a command: the activity runs it. */
    public static LiveEvent<Command> getDialogEvents() {
        return LiveEventManager.getCommandEvent();
    }

    public static LiveEvent<Command> getDialogEvent() {
        return LiveEventManager.getCommandEvent();
    }

    public static LiveEvent<Uri> getNavigationEvents() {
        return LiveEventManager.getOpenUriEvent();
    }

    public static LiveEvent<Uri> getDeepLinkEvent() {
        return LiveEventManager.getOpenUriEvent();
    }

    public static LiveEvent<Boolean> getLoadingState() {
        return LiveEventManager.getLoadingEvent();
    }

    public static NavigationManager getNavigationState() {
        return NavigationManager.getInstance();
    }
}
