/*
 * FCM entry point that splits incoming pushes in two ways. Messages the push SDK recognises as its
 * own reach the SDK only after an inbox listener has refreshed InboxHolder with the non-deleted
 * messages. Every other message becomes a local notification that opens MainActivity. That path
 * copies selected data keys into the intent, tags it with intentType 1, and posts it under a
 * random id, so notifications don't replace each other.
 */
package it.vodafone.myVodafoneBusiness.push.ibm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat

import co.ralbevio.mobile.push.sdk.messaging.fcm.FcmMessagingService

import com.google.firebase.messaging.RemoteMessage

import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity

import java.util.UUID

import app.push.callbacks.InboxHolder
import app.push.callbacks.InboxMessageUtils

class MyFcmMessagingService : FcmMessagingService() {

    private fun showNotification(notificationManager: NotificationManager, message: RemoteMessage) {
        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            // Each key is copied only when present; click_action becomes the intent's data URI.
            message.data["click_action"]?.let {
                data = Uri.parse(it)
            }

            message.data["msisdn"]?.let {
                putExtra("msisdn", it)
            }

            message.data["delegationCustCode"]?.let {
                putExtra("delegationCustCode", it)
            }

            message.data["notificationId"]?.let {
                putExtra("notificationId", it)
            }

            message.data["caseValue"]?.let {
                putExtra("caseValue", it)
            }

            message.data["senderId"]?.let {
                putExtra("senderId", it)
            }

            putExtra("intentType", 1)
        }
        // A hashed random UUID serves as both the PendingIntent request code and the notification
        // id. PendingIntent matching ignores extras, so a fresh request code keeps each
        // notification's extras from being overwritten.
        val id = UUID.randomUUID().toString().hashCode()
        val pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        // On Android 8 and later the notification appears only if a channel with this id exists. A
        // missing title or body becomes an empty string.
        val builder = NotificationCompat.Builder(applicationContext, "My Vodafone Business")
                .setSmallIcon(R.drawable.notification_icon)
                .setAutoCancel(true)
                .setContentTitle(message.data["title"] ?: "")
                .setContentText(message.data["body"] ?: "")
                .setContentIntent(pendingIntent)
                .build()

        notificationManager.notify(id, builder)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (isMceMessage(message)) {
            // The SDK's own processing runs inside the callback, after the inbox is stored, so it
            // happens only once the listener delivers a list.
            IbmPushUtils.addInboxListener { list ->
                InboxHolder.INSTANCE.setItems(InboxMessageUtils.filterNotDeleted(list))
                super.onMessageReceived(message)
            }
        } else {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
            // If the service is unavailable or notifications are disabled, the message is dropped
            // without any notification.
            if (notificationManager is NotificationManager && notificationManager.areNotificationsEnabled()) {
                showNotification(notificationManager, message)
            }
        }
    }
}
