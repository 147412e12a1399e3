package events;

import android.net.Uri;

/**
 * The app's event channels under the names the dialogs, web pages and analytics remote commands
 * post to: the open-popup flag, loading and links go to the channels that the activity observes
 * (LiveEventManager); plain events go to the app's bus of small events.
 */
public final class EventBus {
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
}
