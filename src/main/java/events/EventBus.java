package events;

import android.net.Uri;

import app.navigation.Command;
import command.PopupCommand;

/**
 * The app's event channels under the names the dialogs, web pages and analytics remote commands
 * post to: the open-popup flag, loading and links go to the channels that the activity observes
 * (LiveEventManager); plain events go to the app's bus of small events.
 */
public final class EventBus {
    /** The bus as a value, for the layouts that take it as a variable. */
    public static final EventBus INSTANCE = new EventBus();

    private static final LiveEvent<Object> speedTestDisabled = new LiveEvent.Once<>();
    private static final LiveEvent<Object> speedTestStart = new LiveEvent.Once<>();

    private EventBus() {
    }

    public interface Navigator {
        void open(Uri uri);
    }

    public static Navigator getNavigator() {
        return uri -> LiveEventManager.getOpenUriEvent().p(uri);
    }

    /** Raised while a button dialog is shown, lowered when one of its buttons is clicked. */
    public static LiveEvent<Boolean> getBrivaNor() {
        return LiveEventManager.getPopupOpenEvent();
    }

    public static LiveEvent<Boolean> getLoading() {
        return LiveEventManager.getLoadingEvent();
    }

    /** The commands the activity runs, and the links it opens, as the header view model posts them. */
    public static LiveEvent<app.navigation.Command> getCommandChannel() {
        return LiveEventManager.getCommandEvent();
    }

    public static LiveEvent<Uri> getBrivaNorState() {
        return LiveEventManager.getOpenUriEvent();
    }

    /** The channel a screen posts a link to, for the activity to open it. */
    public static AppEvents.Event<Uri> getBus() {
        return AppEvents.openUri();
    }

    /** Commands to run, on the channel the activity executes them from. */
    public static LiveEvent<app.navigation.Command> getNavigationEvent() {
        return LiveEventManager.getCommandEvent();
    }

    public static LiveEvent<app.navigation.Command> navigationEvent() {
        return LiveEventManager.getCommandEvent();
    }

    /** The loading flag, links to open and dialogs to show, as fields for the screens that read them so. */
    public static final LiveEvent<Boolean> loadingLiveData = LiveEventManager.getLoadingEvent();
    public static final LiveEvent<Uri> navigationLiveData = LiveEventManager.getOpenUriEvent();
    public static final LiveEvent<app.navigation.Command> dialogLiveData = LiveEventManager.getCommandEvent();

    /** The loading flag and the commands to run, as buses with post. */
    public static AppEventBus loading() {
        return AppEventBus.getInstance();
    }

    public static app.events.EventBus.NavigationBus actions() {
        return app.events.EventBus.getNavigationBus();
    }

    public static LiveEvent<Uri> openUrlEvent() {
        return LiveEventManager.getOpenUriEvent();
    }

    public static LiveEvent<Boolean> getLoadingEvent() {
        return LiveEventManager.getLoadingEvent();
    }

    public static app.common.EventBus getInstance() {
        return app.common.EventBus.getInstance();
    }

    public interface CommandNavigator {
        void navigate(Command command);
    }

    /** Commands that the activity runs. */
    public static CommandNavigator navigationEvents() {
        return command -> LiveEventManager.getCommandEvent().p(command);
    }

    public static LiveEvent<Boolean> loadingEvents() {
        return LiveEventManager.getLoadingEvent();
    }

    public static LiveEvent<PopupCommand> popupEvents() {
        return LiveEventManager.getPopupEvent();
    }

    /** Asks the speed test screen to show its results. */
    public static Runnable primary() {
        return () -> speedTestStart.m(new Object());
    }

    /** Asks the speed test screen to start a test; the screen first checks that testing is enabled. */
    public static Runnable secondary() {
        return () -> speedTestDisabled.m(new Object());
    }

    @SuppressWarnings("unchecked")
    public static <T> LiveEvent<T> speedTestDisabled() {
        return (LiveEvent<T>) speedTestDisabled;
    }

    @SuppressWarnings("unchecked")
    public static <T> LiveEvent<T> speedTestStart() {
        return (LiveEvent<T>) speedTestStart;
    }
}
