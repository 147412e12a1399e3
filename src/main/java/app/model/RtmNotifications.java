package app.model;

import it.vodafone.myVodafoneBusiness.data.api.ApiClient;
import it.vodafone.myVodafoneBusiness.data.api.ApiListener;

/**
 * Fetches the RTM notifications again when a web page says they changed; the response goes to
 * ShoppingCartStore's cache, which the notification screens observe.
 */
public final class RtmNotifications implements ApiListener {
    public static final RtmNotifications INSTANCE = new RtmNotifications();

    private RtmNotifications() {
    }

    public void update() {
        ApiClient.getNotificationsRtm(this);
    }

    @Override
    public void onRequestStart(int requestId) {
    }

    @Override
    public void onRequestError(int requestId, String code, String message) {
    }

    @Override
    public void onRequestEnd(int requestId) {
    }
}
