package co.ralbevio.mobile.push.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.NotificationsClient;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;

public class NotificationsClientImpl implements NotificationsClient {

    private final NotificationsPreference preference = new NotificationsPreference();

    @Override
    public NotificationsPreference getNotificationsPreference() {
        return preference;
    }
}
