package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONObject;

/**
 * Handler of one notification action type, registered with MceNotificationActionRegistry: it
 * decides whether a notification is shown and runs when the user taps it.
 */
public interface MceNotificationAction {

    void handleAction(Context context, String actionType, String actionValue, String msgId, String campaignId,
            Map<String, String> data, boolean closeNotification);

    void init(Context context, JSONObject initOptions);

    void update(Context context, JSONObject updateOptions);

    boolean shouldSendDefaultEvent(Context context);

    boolean shouldDisplayNotification(Context context, NotificationDetails notificationDetails, Bundle sourceBundle);
}
