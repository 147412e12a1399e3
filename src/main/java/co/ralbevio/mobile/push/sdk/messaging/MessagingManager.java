package co.ralbevio.mobile.push.sdk.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.notification.ActionImpl;
import co.ralbevio.mobile.push.sdk.notification.NotificationsUtility;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the SDK's push messages and tells the app about SDK changes by broadcast.
 * <p>
 * An SDK message carries under {@link #ALERT} a JSON object: "subject", "alert" (the text),
 * "messageId", "attribution", "mailingId" and "notification-action" (its "type", "value" and any
 * other payload keys). It is shown as a notification unless the action registered for its type
 * declines; a tap on it comes back with {@link #CLICKED} and runs that action.
 */
public class MessagingManager {

    private static final String TAG = "MessagingManager";

    public static final String ALERT = "alert";
    public static final String CLICKED = "mceClicked";

    public static void broadcastFeedback(Context context, Constants.Feedback.BroadcastAction action, Bundle extras, String permission) {
        Intent intent = new Intent(Constants.Feedback.INTENT_ACTION).setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(Constants.Feedback.ACTION, action.name());
        context.sendBroadcast(intent, permission);
    }

    /** Shows the message, or runs its action when it comes back from a tap. */
    public static void handleMessage(Context context, Map<String, String> data, Class<?> service) {
        NotificationDetails details;
        try {
            details = parse(data.get(ALERT));
        } catch (JSONException e) {
            Logger.e(TAG, "Illegal SDK message " + data, e);
            return;
        }
        Action action = details.getAction();
        MceNotificationAction handler = MceNotificationActionRegistry.getNotificationAction(action.getType());
        if (data.containsKey(CLICKED)) {
            if (handler != null) {
                handler.handleAction(context, action.getType(), action.getValue(), details.getMessageId(),
                        details.getMailingId(), action.getPayload(), true);
            } else {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) {
                    context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
            return;
        }
        Bundle source = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            source.putString(entry.getKey(), entry.getValue());
        }
        if (handler == null || handler.shouldDisplayNotification(context, details, source)) {
            NotificationsUtility.showNotification(context, details, source, service);
        }
    }

    static NotificationDetails parse(String alert) throws JSONException {
        JSONObject json = new JSONObject(alert);
        JSONObject actionJson = json.optJSONObject("notification-action");
        Map<String, String> payload = new HashMap<>();
        if (actionJson != null) {
            for (Iterator<String> keys = actionJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                payload.put(key, actionJson.getString(key));
            }
        }
        return new NotificationDetails(json.optString("subject", ""), json.optString("alert", ""),
                new ActionImpl(payload.get("type"), payload.get("value"), payload),
                json.optString("messageId", null), json.optString("attribution", null), json.optString("mailingId", null));
    }
}
