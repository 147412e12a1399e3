package it.vodafone.myVodafoneBusiness.push.ibm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 12 job 2: an app push message is shown on the app's channel and opens MainActivity at its link; the push SDK's goes to the SDK. */
@RunWith(RobolectricTestRunner.class)
public class MyFcmMessagingServiceTest {
    @Test
    public void appMessageIsShownOnTheAppChannelAndOpensMainActivityAtItsLink() {
        Context app = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        data.putString("title", "Nuova fattura");
        data.putString("body", "La fattura di marzo è disponibile");
        data.putString("click_action", "myvfitbiz://view/native/invoices");
        data.putString("msisdn", "3331234567");
        Robolectric.buildService(MyFcmMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("Nuova fattura", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("myvfitbiz://view/native/invoices", tap.getDataString());
        assertEquals("3331234567", tap.getStringExtra("msisdn"));
    }

    @Test
    public void pushSdkMessageGoesToTheSdkOnceTheInboxIsRead() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        data.putString("alert", "{\"subject\":\"Offerta\",\"alert\":\"Nuova offerta\",\"messageId\":\"m1\","
                + "\"notification-action\":{\"type\":\"url\",\"value\":\"https://x\"}}");
        Robolectric.buildService(MyFcmMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Offerta", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString());
    }
}
