package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.Action;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The inbox's events, queued for the push server.
 */
public class InboxEvents {

    /** The user opened the inbox message of a notification through its action. */
    public static void sendInboxNotificationOpenedEvent(Context context, Action action, String msgId, String campaignId) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("actionType", action.getType());
        attributes.put("actionValue", action.getValue());
        attributes.put("inboxMessageId", msgId);
        MceSdk.getQueuedEventsClient().sendEvent(context,
                new Event("inbox", "inboxNotificationOpened", new Date(), attributes, null, campaignId), true);
    }
}
