package events;

import android.net.Uri;

/**
 * The bus the delete account screen posts to: a Boolean shows or hides the loading indicator and a
 * Uri is a deep link to open, each on the channel the activity observes.
 */
public final class AppEventBus {
    private static final AppEventBus instance = new AppEventBus();

    private AppEventBus() {
    }

    public static AppEventBus getDefault() {
        return instance;
    }

    public static AppEventBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        if (event instanceof Boolean) {
            LiveEventManager.getLoadingEvent().p((Boolean) event);
        } else if (event instanceof Uri) {
            LiveEventManager.getOpenUriEvent().p((Uri) event);
        }
    }
}
