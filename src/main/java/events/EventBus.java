package events;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

/**
 * The app's event channels under the names that the analytics remote commands and the dialog
 * actions use. A navigator opens a uri through the channel that the activity observes.
 */
public final class EventBus {
    private static final MutableLiveData<Boolean> brivaNor = new MutableLiveData<>(false);

    private EventBus() {
    }

    public interface Navigator {
        void open(Uri uri);
    }

    public static Navigator getNavigator() {
        return uri -> LiveEventManager.getOpenUriEvent().p(uri);
    }

    /** True while a button dialog is showing, so the business selector stays closed meanwhile. */
    public static MutableLiveData<Boolean> getBrivaNor() {
        return brivaNor;
    }
}
