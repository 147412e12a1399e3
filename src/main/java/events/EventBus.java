package events;

/**
 * The app's event channels under the names the dialogs and web pages post to: the open-popup flag
 * and loading go to the channels that the activity observes (LiveEventManager); plain events go
 * to the app's bus of small events.
 */
public final class EventBus {
    private EventBus() {
    }

    /** Raised while a button dialog is shown, lowered when one of its buttons is clicked. */
    public static LiveEvent<Boolean> getBrivaNor() {
        return LiveEventManager.getPopupOpenEvent();
    }

    public static LiveEvent<Boolean> getLoading() {
        return LiveEventManager.getLoadingEvent();
    }

    public static app.common.EventBus getInstance() {
        return app.common.EventBus.getInstance();
    }
}
