package it.vodafone.myVodafoneBusiness.push.ibm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message that is not the push SDK's is shown on the app's channel and opens MainActivity at its link. */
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

        // A second message for another line, shown beside the first, opens at its own line.
        data.putString("msisdn", "3337654321");
        Robolectric.buildService(MyFcmMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // (the shadow lists notifications in no fixed order: their ids are random)
        List<String> lines = new ArrayList<>();
        for (Notification each : shadowOf(manager).getAllNotifications()) {
            lines.add(shadowOf(each.contentIntent).getSavedIntent().getStringExtra("msisdn"));
        }
        assertTrue(lines.toString(), lines.contains("3331234567") && lines.contains("3337654321"));
    }
}
