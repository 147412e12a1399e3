/*
 * Custom push SDK notification action that opens MainActivity with a deep link when an inbox
 * notification is tapped. The link carries the payload's "value" as richContentId, and the open is
 * then reported to the SDK's inbox events. shouldDisplayNotification shows a notification only
 * when that same "value" is present, so handleAction normally receives it. init and update do
 * nothing, and shouldSendDefaultEvent returns false.
 */
package it.vodafone.myVodafoneBusiness.push.ibm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.annotation.Keep

import co.ralbevio.mobile.push.sdk.api.MceSdk
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails
import co.ralbevio.mobile.push.sdk.notification.ActionImpl
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxEvents

import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity

import org.json.JSONObject

import app.credentials.SafeIntentLauncher
import logging.Logger2

@Keep
class MyCustomInboxAction: MceNotificationAction {

    override fun handleAction(context: Context, actionType: String?, actionValue: String?, msgId: String?, campaignId: String?, data: Map<String, String>?, closeNotification: Boolean) {
        Logger2.log("handleAction() called with: context=[$context], s=[$actionType], s1=[$actionValue], s2=[$msgId], s3=[$campaignId], map=[$data], b=[$closeNotification]")
        try {
            val url = data?.get("value")
            val i = Intent(context, MainActivity::class.java).apply {
                // intentType 2 marks this inbox path; the FCM notification path uses 1.
                putExtra("intentType", 2)
                setData(Uri.parse(String.format("myvfitbiz://ibm?richContentId=%1\$s", url)))
                // NEW_TASK is needed because the context may not be an activity. CLEAR_TOP with
                // SINGLE_TOP reuses an existing MainActivity instead of stacking a new one.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            MceSdk.closeSystemDialogs(context)
            SafeIntentLauncher.launchIntent(context, i)
            // The inbox-opened event is sent only when the SDK asks for the notification to be
            // closed.
            if (closeNotification) {
                InboxEvents.sendInboxNotificationOpenedEvent(context, ActionImpl(actionType, actionValue, data), msgId, campaignId)
            }
        } catch (t: Throwable) {
            Logger2.log(t.localizedMessage)
        }
    }

    override fun init(context: Context, initOptions: JSONObject) {
    }

    override fun update(context: Context, updateOptions: JSONObject) {
    }

    override fun shouldSendDefaultEvent(context: Context): Boolean {
        return false
    }

    override fun shouldDisplayNotification(context: Context?, notificationDetails: NotificationDetails?, sourceBundle: Bundle?): Boolean {
        try {
            val url = notificationDetails?.action?.getPayloadValue("value")
            // A missing payload "value", or any exception while reading it, suppresses the
            // notification.
            return url != null
        } catch (t: Throwable) {
            Logger2.log(t.localizedMessage)
            return false
        }
    }
}
