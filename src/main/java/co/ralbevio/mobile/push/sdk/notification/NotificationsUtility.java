package co.ralbevio.mobile.push.sdk.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;

/**
 * Posts SDK notifications as NotificationsPreference says (channel, icon, sound) and records
 * whether the user allows notifications.
 */
public class NotificationsUtility {

    public static void checkOsNotificationsStatus(Context context) {
        SdkPreferences.setOsNotificationsEnabled(context, NotificationManagerCompat.from(context).areNotificationsEnabled());
    }

    /** Posts the notification; a tap starts the given service again with the message data. */
    public static void showNotification(Context context, NotificationDetails details, Bundle data, Class<?> service) {
        NotificationsPreference preference = MceSdk.getNotificationsClient().getNotificationsPreference();
        String channel = preference.getNotificationChannelId(context);
        int id = (details.getMessageId() != null ? details.getMessageId() : String.valueOf(System.nanoTime())).hashCode();
        Intent tap = new Intent(context, service).setAction("com.google.android.c2dm.intent.RECEIVE").putExtras(data).putExtra(MessagingManager.CLICKED, "true");
        PendingIntent pendingIntent = PendingIntent.getService(context, id, tap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel != null ? channel : "default")
                .setSmallIcon(preference.getIcon(context))
                .setContentTitle(details.getSubject())
                .setContentText(details.getMessage())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (preference.isSoundEnabled(context)) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (manager.areNotificationsEnabled()) {
            manager.notify(id, builder.build());
        }
    }
}
