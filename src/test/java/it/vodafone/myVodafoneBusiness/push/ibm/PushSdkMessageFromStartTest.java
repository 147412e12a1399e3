package it.vodafone.myVodafoneBusiness.push.ibm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static runner.StartedApp.idle;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.push.callbacks.InboxHolder;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.StartedApp;
import server.PushEndpoints;

/** A push SDK message that the started app's MyFcmMessagingService receives goes to the SDK, once the inbox is read. */
@RunWith(RobolectricTestRunner.class)
public class PushSdkMessageFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void sdkMessageIsShownByTheSdkOnTheAppChannelAfterTheInboxIsRead() throws Exception {
        StartedApp.launch();
        Context app = RuntimeEnvironment.getApplication();
        RegistrationDetails details = null;
        for (int i = 0; i < 400 && (details == null || details.getUserId() == null); i++) {
            Thread.sleep(50);
            idle(2);
            details = MceSdk.getRegistrationClient().getRegistrationDetails(app);
        }
        assertNotNull("the push SDK is registered", details);
        PushEndpoints.get().addInboxMessage(details.getUserId(), JsonParser.parseString(
                "{\"inboxMessageId\":\"i1\",\"richContentId\":\"rc1\",\"sendDate\":\"2026-02-01T10:00:00.000+0000\"}").getAsJsonObject());

        // The system delivers a message by starting the messaging service with its data as extras.
        Intent message = new Intent(app, MyFcmMessagingService.class).putExtra("alert",
                "{\"subject\":\"Offerta\",\"alert\":\"Nuova offerta\",\"messageId\":\"m1\",\"notification-action\":{\"type\":\"url\",\"value\":\"https://x\"}}");
        Robolectric.buildService(MyFcmMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 400 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
            idle(2);
        }
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("My Vodafone Business", shown.getChannelId());
        assertEquals("Offerta", shadowOf(shown).getContentTitle().toString());
        List<?> inbox = InboxHolder.INSTANCE.getItems();
        assertEquals(1, inbox.size());
        assertEquals("i1", ((InboxMessage) inbox.get(0)).getInboxMessageId());
    }
}
