package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.events.EventsTable;
import co.ralbevio.mobile.push.sdk.messaging.fcm.FcmMessagingService;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.push.callbacks.InboxMessageUtils;
import it.vodafone.myVodafoneBusiness.push.ibm.InboxClient;
import it.vodafone.myVodafoneBusiness.push.ibm.InboxMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.PushEndpoints;

@RunWith(RobolectricTestRunner.class)
@Config(application = MceApplication.class)
public class PushSdkTest {

    @BeforeClass
    public static void pushServer() {
        System.setProperty("push.url", server.BackendServer.start(0));
    }

    private static <T> T await(java.util.concurrent.Callable<T> value) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            if (result != null) return result;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Restarts the SDK while the push server can't be reached, so its registration stays queued. */
    private static RegistrationDetails restartWithThePushServerUnreachable(Context context, String server) throws Exception {
        RegistrationDetails started = await(() -> MceSdk.getRegistrationClient().getRegistrationDetails(context));
        await(() -> PushEndpoints.get().registration(started.getChannelId())); // the start's registration ends before the restart erases it
        System.setProperty("push.url", server + "/unreachable");
        MceSdk.restart(context);
        RegistrationDetails details = await(() -> MceSdk.getRegistrationClient().getRegistrationDetails(context));
        Thread.sleep(500);
        return details;
    }

    @Test
    public void startRegistersTheDeviceWithItsPushTokenOnThePushServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RegistrationDetails details = await(() -> MceSdk.getRegistrationClient().getRegistrationDetails(context));
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, details.getPushToken());
        JsonObject registration = await(() -> PushEndpoints.get().registration(details.getChannelId()));
        assertEquals(token, registration.get("token").getAsString());
        assertEquals("business-app", registration.get("appKey").getAsString());
    }

    @Test
    public void aRegistrationThePushServerMissedIsSentAtTheNextStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String server = System.getProperty("push.url");
        RegistrationDetails details = restartWithThePushServerUnreachable(context, server);
        assertNull(PushEndpoints.get().registration(details.getChannelId()));
        System.setProperty("push.url", server);
        MceApplication.init(context); // as the app's next start does
        assertEquals(details.getPushToken(), await(() -> PushEndpoints.get().registration(details.getChannelId())).get("token").getAsString());
    }

    @Test
    public void aQueuedRegistrationSentAtTheNextStartLeavesTheMainThreadFree() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String server = System.getProperty("push.url");
        restartWithThePushServerUnreachable(context, server);
        // the next start's push server holds each request 3 s and answers none
        try (java.net.ServerSocket slow = new java.net.ServerSocket(0)) {
            new Thread(() -> { try { while (true) { java.net.Socket s = slow.accept(); Thread.sleep(3000); s.close(); } } catch (Exception e) { } }).start();
            System.setProperty("push.url", "http://127.0.0.1:" + slow.getLocalPort());
            MceApplication.init(context);
            Thread.sleep(300);
            long start = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle(); // the push token's answer
            long held = System.currentTimeMillis() - start;
            assertTrue("main thread held " + held + " ms", held < 1000);
        } finally {
            System.setProperty("push.url", server);
        }
    }

    @Test
    public void stopWithErasedDataDropsTheRegistrationAndRestartMakesANewOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RegistrationDetails first = await(() -> MceSdk.getRegistrationClient().getRegistrationDetails(context));
        MceSdk.stopSdk(context, true);
        assertTrue(MceSdk.isSdkStopped(context));
        assertNull(MceSdk.getRegistrationClient().getRegistrationDetails(context));
        MceSdk.restart(context);
        RegistrationDetails second = await(() -> MceSdk.getRegistrationClient().getRegistrationDetails(context));
        assertFalse(MceSdk.isSdkStopped(context));
        assertNotEquals(first.getChannelId(), second.getChannelId());
    }

    @Test
    public void resumeAfterAPauseLongerThanTheTrackingIntervalEndsTheSessionAndStartsAnother() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SdkPreferences.setSessionTrackingEnabled(context, true);
        QueueManger events = new QueueManger(context, EventsTable.TABLE_NAME);
        int sentBefore = server.PushEndpoints.get().events().size();
        // the events queued, with those a flush (an earlier test's inbox event, late) sent on from the queue since the start
        java.util.concurrent.Callable<String> since = () -> {
            List<?> sent = server.PushEndpoints.get().events();
            return sent.subList(Math.min(sentBefore, sent.size()), sent.size()) + "\n" + String.join("\n", events.getQueue());
        };
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.pause();   // the SDK's lifecycle runs in order: the resume's session start, then this pause
        await(() -> SdkPreferences.getLastPauseTime(context));
        SdkPreferences.setLastPauseTime(context, new Date(System.currentTimeMillis() - SdkPreferences.DEFAULT_SESSION_TRACKING_INTERVAL - 1000));
        activity.resume();
        // the session that the first resume started ends, and another starts
        String queued = await(() -> since.call().matches("(?s).*sessionEnded.*sessionStarted.*") ? since.call() : null);
        assertTrue(queued, queued.contains("sessionLength"));
    }

    @Test
    public void inboxComesFromThePushServerNewestFirstAndAViewIsMarkedReadThere() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RegistrationDetails details = await(() -> MceSdk.getRegistrationClient().getRegistrationDetails(context));
        PushEndpoints.get().addInboxMessage(details.getUserId(), JsonParser.parseString(
                "{\"inboxMessageId\":\"old\",\"richContentId\":\"rc\",\"sendDate\":\"2026-01-01T10:00:00.000+0000\"}").getAsJsonObject());
        PushEndpoints.get().addInboxMessage(details.getUserId(), JsonParser.parseString(
                "{\"inboxMessageId\":\"new\",\"richContentId\":\"rc\",\"sendDate\":\"2026-02-01T10:00:00.000+0000\",\"content\":{\"msisdn\":\"3471234567\"}}").getAsJsonObject());
        PushEndpoints.get().addInboxMessage(details.getUserId(), JsonParser.parseString(
                "{\"inboxMessageId\":\"gone\",\"richContentId\":\"rc2\",\"sendDate\":\"2026-03-01T10:00:00.000+0000\",\"isDeleted\":true}").getAsJsonObject());
        InboxClient inbox = InboxClient.getInstance(context);
        List<List<InboxMessage>> fetched = new ArrayList<>();
        inbox.fetchMessages(null, details.getUserId(), details.getChannelId(), fetched::add);
        List<InboxMessage> kept = InboxMessageUtils.filterNotDeleted(await(() -> fetched.isEmpty() ? null : fetched.get(0)));
        assertEquals(2, kept.size());
        InboxMessage shown = InboxMessageUtils.findByRichContentId(new ArrayList<>(kept), "rc");
        assertEquals("new", shown.getInboxMessageId());
        assertEquals("3471234567", InboxMessageUtils.getContentString(shown, "msisdn"));
        inbox.reportMessageView(null, details.getUserId(), details.getChannelId(), shown.getInboxMessageId(), shown.getRichContentId(), null, null);
        await(() -> PushEndpoints.get().inboxMessage("new").has("isRead") ? true : null);
        assertFalse(PushEndpoints.get().inboxMessage("old").has("isRead"));
    }

    @Test
    public void anInboxMessageWithoutASendDateComesAfterTheDatedOnes() {
        List<InboxMessage> inbox = new ArrayList<>();
        inbox.add(new Gson().fromJson("{\"inboxMessageId\":\"undated\",\"richContentId\":\"rc\"}", InboxMessage.class));
        inbox.add(new Gson().fromJson("{\"inboxMessageId\":\"dated\",\"richContentId\":\"rc\",\"sendDate\":\"2026-01-01T10:00:00.000+0000\"}", InboxMessage.class));
        assertEquals("dated", InboxMessageUtils.findByRichContentId(inbox, "rc").getInboxMessageId());
    }

    @Test
    public void aTappedInboxNotificationOpensItsMessageAndReportsTheOpenWithItsMailing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RegistrationDetails details = await(() -> MceSdk.getRegistrationClient().getRegistrationDetails(context));
        await(() -> PushEndpoints.get().registration(details.getChannelId()));
        // The tap starts the messaging service again with the message's data (NotificationsUtility).
        Intent tap = new Intent(context, FcmMessagingService.class).putExtra("mceClicked", "true").putExtra("alert",
                "{\"subject\":\"Offerta\",\"messageId\":\"m9\",\"mailingId\":\"camp9\",\"notification-action\":{\"type\":\"openInboxMessage\",\"value\":\"rc9\"}}");
        Robolectric.buildService(FcmMessagingService.class, tap).create().startCommand(0, 1);
        assertEquals("myvfitbiz://ibm?richContentId=rc9", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        JsonObject opened = await(() -> PushEndpoints.get().events().stream()
                .filter(e -> e.get("name").getAsString().equals("inboxNotificationOpened")).findFirst().orElse(null));
        assertEquals("camp9", opened.has("mailingId") ? opened.get("mailingId").getAsString() : opened.toString());
        // The send ends by deleting what it sent from the queue; the next test counts that queue.
        await(() -> new QueueManger(context, EventsTable.TABLE_NAME).getQueue().stream().anyMatch(e -> e.contains("inboxNotificationOpened")) ? null : true);
    }

    @Test
    public void sdkDatabaseRunsNoQueryWhoseTableOrClausesCarryAnotherStatement() {
        SdkDatabase db = DbAdapter.getSQLiteDb(RuntimeEnvironment.getApplication());
        assertNotNull(db.query(EventsTable.TABLE_NAME, null, "_id > ?", new String[]{"0"}, null, null, "_id"));
        assertNull(db.query(EventsTable.TABLE_NAME + "; DROP TABLE events", null, null, null, null, null, null));
        assertNull(db.query(EventsTable.TABLE_NAME, null, "1 = 1 --", null, null, null, null));
    }
}
