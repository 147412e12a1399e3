/*
 * Wraps the push SDK's inbox messages for the app: it reads fields from each message's JSON
 * content, decides which messages are still valid and belong to a given msisdn, and reports
 * deletes, views and actions back to the inbox client. getInboxMessages is the main path: it takes
 * the items held by InboxHolder, runs filterValidMessages then filterByMsisdn, and turns each
 * remaining message into a NotificationInboxIBM. Each inbox client call passes the app key, user
 * id and channel id, read fresh from the SDK registration through getAppKey2, getUserId2 and
 * getChannelId2. Most readers catch any Throwable, log it and fall back to false or null.
 */
package it.vodafone.myVodafoneBusiness.push.ibm;

import android.content.Intent;
import android.text.TextUtils;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.push.callbacks.InboxHolder;
import app.push.callbacks.InboxMessageUtils;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.data.api.entity.CampaignData;
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationInboxIBM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import logging.Logger;

public abstract class IbmPushUtils {

    private static final String PATTERN_DATE = "MM/dd/yyyy";
    private static final String PATTERN_DATE_TIME_MILLS = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String PATTERN_DATE_TIME_MILLS_2 = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";

    /**
     * True only when the intent carries an int extra "intentType" equal to 2; a null intent or a
     * missing extra, read as 0, gives false.
     */
    public static boolean isIbmPushIntent(Intent intent) {
        boolean res = false;
        if (intent != null) {
            res = intent.getIntExtra("intentType", 0) == 2;
        }
        Logger.debug("isIBMPushIntent: %s", res);
        return res;
    }

    /**
     * A "pn_level" content value of "D", in any case, marks a debug message, which filterByMsisdn
     * keeps for every msisdn; a null message, a missing value or any error gives false.
     */
    public static boolean isDebugPriority(InboxMessage msg) {
        boolean res = false;
        try {
            if (msg != null) {
                String type = InboxMessageUtils.getContentString(msg, "pn_level");
                if (TextUtils.isEmpty(type) == false) {
                    res = type.equalsIgnoreCase("D");
                }
            }
        } catch (Throwable e) {
            res = false;
            Logger.debug(e.getLocalizedMessage());
        }
        return res;
    }

    /**
     * A message passes only if both dates allow it: the SDK expiration date, parsed with
     * PATTERN_DATE_TIME_MILLS, must be empty or in the future, and only then is the
     * "validity_end_date" content value, parsed as MM/dd/yyyy, checked the same way. A null
     * message or any parsing error lands in the catch and returns false, so the message is
     * dropped.
     */
    public static boolean isNotExpired(InboxMessage msg) {
        boolean res = false;
        try {

            String date = msg.getExpirationDate();
            if (TextUtils.isEmpty(date) || InboxMessageUtils.isInFuture(InboxMessageUtils.parseTimestampWithPattern(date, PATTERN_DATE_TIME_MILLS))) {

                date = InboxMessageUtils.getContentString(msg, "validity_end_date");
                res = TextUtils.isEmpty(date) || InboxMessageUtils.isInFuture(InboxMessageUtils.parseTimestampWithPattern(date, PATTERN_DATE));
            }
        } catch (Throwable e) {
            res = false;
            Logger.debug(e.getLocalizedMessage());
        }
        return res;
    }

    /**
     * Delete a message
     *
     * @param msg the message that we want to delete
     */
    public static void deleteInboxMessage(InboxMessage msg) {
        // The call is skipped when there is no message id to send to the inbox client.
        if (msg != null && msg.getInboxMessageId() != null) {
            InboxClient.getInstance(BusinessApplication.getAppContext()).deleteMessage(getAppKey2(), getUserId2(), getChannelId2(), msg.getInboxMessageId(), null);
        }
    }

    /**
     * Get the properties of the given action defined in the message
     */

    public static Map getActionMap(final InboxMessage inboxMessage, final String actionId) {

        // Reads content.actions[actionId] and flattens it to strings with jsonToMap; a missing
        // "actions" object or action id throws and is caught, giving null.
        Map res = null;
        try {
            JsonObject actions = inboxMessage.getContent().get("actions").getAsJsonObject();
            JsonObject actProperties = actions.get(actionId).getAsJsonObject();
            res = jsonToMap(actProperties);
        } catch (Throwable e) {
            res = null;
            Logger.debug(e.getLocalizedMessage());
        }
        return res;
    }

    public static CampaignData toCampaignData(final InboxMessage inboxMessage) {
        // Never returns null: a null message yields an empty CampaignData, otherwise the five
        // campaign keys are copied from the content strings.
        CampaignData result = new CampaignData();
        if (inboxMessage != null) {
            result.setCampCode(InboxMessageUtils.getContentString(inboxMessage, "campaign_code"));
            result.setCycle(InboxMessageUtils.getContentString(inboxMessage, "cycle"));
            result.setKeyCode(InboxMessageUtils.getContentString(inboxMessage, "keycode"));
            result.setSimId(InboxMessageUtils.getContentString(inboxMessage, "sim_id"));
            result.setTreatmentCode(InboxMessageUtils.getContentString(inboxMessage, "treatment_code"));
        }
        return result;
    }

    public static String getRichContent(final InboxMessage msg) {

        String res = null;
        try {
            // Reads content.messageDetails.richContent as a string; if any level is missing the
            // chain throws and the result is null.
            res = msg.getContent().get("messageDetails").getAsJsonObject().get("richContent").getAsString();
        } catch (Throwable e) {
            res = null;
            Logger.debug(e.getLocalizedMessage());
        }
        return res;
    }

    public static String getMsisdn(final InboxMessage msg) {

        String msisdn = null;
        try {
            if (msg != null) {
                msisdn = InboxMessageUtils.getContentString(msg, "msisdn");
            }
        } catch (Throwable e) {
            msisdn = null;
            Logger.debug(e.getLocalizedMessage());
        }
        return msisdn;
    }

    /**
     * Convert json into Map
     */
    public static Map jsonToMap(JsonObject data) {

        // Returns null for a null or empty object. Each value goes through getAsString, so a
        // nested object or array throws; because the map is created before the loop, the map
        // returned then holds only the entries read before the failing one.
        Map result = null;
        try {
            if (data != null) {
                Set<Map.Entry<String, JsonElement>> elements = data.entrySet();
                if (elements != null && elements.size() > 0) {
                    result = new HashMap();
                    for (Map.Entry<String, JsonElement> e : elements) {
                        JsonElement elem = e.getValue();
                        String val = elem.getAsString();
                        result.put(e.getKey(), val);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.debug(e.getLocalizedMessage());
        }
        return result;
    }

    public static void trackMessageView(InboxMessage msg) {
        // Reports the view together with the message's rich content id and attribution; skipped
        // when the message or its id is null.
        if (msg != null && msg.getInboxMessageId() != null) {
            InboxClient.getInstance(BusinessApplication.getAppContext()).reportMessageView(getAppKey2(), getUserId2(), getChannelId2(), msg.getInboxMessageId(), msg.getRichContentId(),
                    msg.getAttribution(), null);
        }
    }

    public static void reportMessageAction(InboxMessage msg, String action) {
        // An empty action is not reported, which also covers getActionFromPush resolving an action
        // whose "value" is missing.
        if (msg != null && msg.getInboxMessageId() != null && !TextUtils.isEmpty(action)) {
            InboxClient.getInstance(BusinessApplication.getAppContext()).reportMessageAction(getAppKey2(), getUserId2(), getChannelId2(), msg.getInboxMessageId(),
                    msg.getRichContentId(), action, msg.getAttribution(), null);
        }
    }

    /**
     * Maps the SDK location event to the app's name: dwell gives "dwell_zone", enter gives
     * "enter_zone", any other type gives "exit_zone", and null gives "".
     */
    public static String getLocationEventName(EventBroadcastHandler.LocationEventType type) {
        String res = "";
        if (type != null) {
            switch (type) {

                case dwell:
                    res = "dwell_zone";
                    break;
                case enter:
                    res = "enter_zone";
                    break;

                default:
                    res = "exit_zone";
                    break;
            }
        }
        return res;
    }

    public static String getChannelId2() {

        String channelId = null;
        try {
            // Any Throwable from the SDK, including a null registration details object, gives
            // null, and that null is passed on to the inbox client calls as it is.
            channelId = MceSdk.getRegistrationClient().getRegistrationDetails(BusinessApplication.getAppContext()).getChannelId();
        } catch (Throwable e) {
            channelId = null;
        }
        return channelId;
    }

    public static String getAppKey2() {

        String appKey = null;
        try {
            // Same null-on-failure rule as getChannelId2.
            appKey = MceSdk.getRegistrationClient().getAppKey(BusinessApplication.getAppContext());
        } catch (Throwable e) {
            appKey = null;
        }
        return appKey;
    }

    public static String getUserId2() {

        String userId = null;
        try {
            // Same null-on-failure rule as getChannelId2.
            userId = MceSdk.getRegistrationClient().getRegistrationDetails(BusinessApplication.getAppContext()).getUserId();
        } catch (Throwable e) {
            userId = null;
        }
        return userId;
    }

    public static String formatDate(Date date) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // calls; the output follows the default locale and time zone.
        return new SimpleDateFormat(PATTERN_DATE_TIME_MILLS_2, Locale.getDefault()).format(date);
    }

    public static void addInboxListener(InboxClient.InboxListener listener) {
        // Starts an inbox fetch for the current registration; the listener is handed to the
        // client, which delivers the fetch outcome to it.
        InboxClient.getInstance(BusinessApplication.getAppContext()).fetchMessages(IbmPushUtils.getAppKey2(), IbmPushUtils.getUserId2(), IbmPushUtils.getChannelId2(), listener);
    }

    public static List getInboxMessages(final String msisdn) {

        // Never returns null: the list is empty when the msisdn is blank or no message survives
        // filtering.
        final ArrayList<NotificationInboxIBM> messages = new ArrayList<>();

        if (InboxMessageUtils.isNotBlank(msisdn)) {
            List inboxList = InboxHolder.INSTANCE.getItems();
            if (InboxMessageUtils.isNotEmpty(inboxList)) {
                inboxList = IbmPushUtils.filterValidMessages(inboxList);
                inboxList = IbmPushUtils.filterByMsisdn(inboxList, msisdn);
            }
            // When every message is expired, filterValidMessages returns an empty list and
            // filterByMsisdn then returns null, so the list is checked again before iterating.
            if (InboxMessageUtils.isNotEmpty(inboxList)) {
                for (final Object msg : inboxList) {
                    // A message lacking messagePreview, subject or previewContent throws here and
                    // is skipped, while the remaining messages are still converted.
                    try {
                        final InboxMessage msgI = (InboxMessage) msg;
                        final NotificationInboxIBM notif = new NotificationInboxIBM();

                        final JsonObject contentHtmlEl = InboxMessageUtils.getContentElement(msgI, "messagePreview").getAsJsonObject();
                        final String subject = contentHtmlEl.get("subject").getAsString();
                        final String messagePreview = contentHtmlEl.get("previewContent").getAsString();
                        final String img = InboxMessageUtils.getContentString(msgI, "img_cn");

                        notif.setInboxMessageId(msgI.getInboxMessageId());
                        notif.setMailingId(msgI.getMailingId());
                        notif.setTitle(subject);
                        notif.setSendDate(msgI.getSendDate());
                        notif.setMessagePreview(messagePreview);
                        notif.setRead(msgI.isRead());
                        notif.setAction(null);
                        notif.setNotificationImage(img);
                        messages.add(notif);
                    } catch (final Throwable e) {
                        Logger.debug(e.getLocalizedMessage());
                    }
                }
            }
        }
        return messages;
    }

    public static String getActionFromPush(InboxMessage message, String action) {

        // Strings of the form "actionid:<id>", with the prefix matched in any case, are resolved:
        // "ActionId:buy" looks up content.actions.buy, returns its "value" and reports that value
        // as the action. If the action is not found, the input string is returned unchanged, and
        // any other string is returned as it is.
        if (!TextUtils.isEmpty(action) && action.toLowerCase().startsWith("actionid:".toLowerCase())) {
            Map actionMap = IbmPushUtils.getActionMap(message, action.substring("actionid:".length()));
            if (actionMap != null) {
                action = (String) actionMap.get("value");
                reportMessageAction(message, action);
            }
        }

        return action;
    }

    public static List filterByMsisdn(List list, String msisdn) {

        // Returns null, not an empty list, when the input list is empty or the msisdn is blank;
        // otherwise a new list keeps the input order. The msisdn comparison ignores case, and each
        // element is cast to InboxMessage with no catch.
        List result = null;

        if (InboxMessageUtils.isNotEmpty(list) && InboxMessageUtils.isNotBlank(msisdn)) {

            result = new LinkedList();

            for (final Object msg : list) {
                final InboxMessage msgI = (InboxMessage) msg;
                final String msisdnJson = InboxMessageUtils.getContentString(msgI, "msisdn");
                // Se il messaggio ha PN level 'D' va sempre aggiunto
                final boolean debug = IbmPushUtils.isDebugPriority(msgI);
                if (debug || (TextUtils.isEmpty(msisdnJson) == false && msisdnJson.equalsIgnoreCase(msisdn))) {
                    result.add(msg);
                }
            }
        }

        return result;
    }

    public static List filterValidMessages(List list) {

        // Same null-on-empty rule as filterByMsisdn; keeps the input order and drops each message
        // for which isNotExpired is false.
        List result = null;

        if (InboxMessageUtils.isNotEmpty(list)) {

            result = new LinkedList();

            for (final Object msg : list) {
                if (IbmPushUtils.isNotExpired((InboxMessage) msg)) {
                    result.add(msg);
                }
            }
        }

        return result;
    }
}
