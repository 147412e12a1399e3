package co.ralbevio.mobile.push.sdk.api.notification;

public interface NotificationsClient {

    NotificationsPreference getNotificationsPreference();
}
