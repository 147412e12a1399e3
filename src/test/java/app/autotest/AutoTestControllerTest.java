package app.autotest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.util.DataSource;

import app.monitor.Monitor;
import app.state.StateMachine;
import ixnebex.IxneBexContext;
import ixnebex.StateListener;
import ixnebex.SdkProcess;

/**
 * An auto speed test config arms an alarm per task; when the alarm fires with the
 * radio off, the runner refuses the test and the task says why.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoTestControllerTest {
    /** With a network the conditions pass: the task's download runs against a local server and the task ends in success; its next alarm runs it again. */
    @Test
    public void theArmedSpeedTestRunsItsDownloadWithTheRadioOnAndSucceeds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 1 << 20);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[1 << 20]);
            } catch (Exception ignored) {
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        AutoTestTask armed;
        try {
            armed = fireArmedSpeedTest(app, new JSONObject().put("tm.core.st.flag.dl", 1).put("tm.core.st.requestmapping", 0)
                    .put("core.st.urls", new JSONArray().put("0;" + url + ";;")).put("core.st.dl.cust.enabled", 1)
                    .put("core.st.dl.cust.url", url).put("core.st.dl.file.wifi", "/file.bin"));
            runToItsEnd(armed);
        assertEquals(RunStatus.SUCCESS, armed.state);
        // The task's outcome is stored with its counts.
        for (int i = 0; i < 1000 && device.telemetry.AppPreferences.readInt("CNT_SUCCESS_" + armed.getId(), 0) == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, device.telemetry.AppPreferences.readInt("CNT_SUCCESS_" + armed.getId(), 0));

        // Its alarm, set again, runs it again: with the radio now off the runner refuses it.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        for (int i = 0; i < 1000 && armed.state == RunStatus.SUCCESS; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(ConditionResult.FAILED_REASON_RADIO_OFF, armed.status);

        // With the radio on again its next run succeeds, with the start conditions of its own run, not the refused one's.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        for (int i = 0; i < 1000 && armed.state != RunStatus.SUCCESS; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(RunStatus.SUCCESS, armed.state);
        assertEquals(ConditionResult.UNDEFINED, armed.status);
        } finally {
            server.stop(0);
        }
    }

    /** Below its battery limit and unplugged, the task is refused for the battery, though the radio is on. */
    @Test
    public void theArmedSpeedTestIsRefusedBelowItsBatteryLimit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 20));
        AutoTestTask armed = fireArmedSpeedTest(app, new JSONObject().put("core.st.battlimit", 50).put("tm.core.st.requestmapping", 0));
        for (int i = 0; i < 100 && armed.state != RunStatus.RUN_CONDITION_FAILED; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(ConditionResult.FAILED_REASON_BATTERY_LEVEL, armed.status);
    }

    /** With skip off a failed download stream (103) does not stall the run: it goes on to its end, as the screen's runner does. */
    @Test
    public void aFailedDownloadWithSkipOffStillEndsTheRun() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith(".bin") ? 404 : 200, -1));
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        AutoTestTask armed;
        try {
            armed = fireArmedSpeedTest(RuntimeEnvironment.getApplication(), new JSONObject().put("tm.core.st.flag.dl", 1).put("tm.core.st.skip", 0)
                    .put("tm.core.st.requestmapping", 0).put("core.st.urls", new JSONArray().put("0;" + url + ";;")).put("core.st.dl.cust.enabled", 1)
                    .put("core.st.dl.cust.url", url).put("core.st.dl.file.wifi", "/file.bin"));
            runToItsEnd(armed);
        } finally {
            server.stop(0);
        }
        assertEquals(RunStatus.SUCCESS, armed.state);
    }

    /** A website step whose page never loads (Robolectric's WebView reports nothing) ends at the config's web timeout, as on the screen. */
    @Test
    public void aWebsiteStepWhosePageNeverLoadsEndsAtItsTimeout() throws Exception {
        AutoTestTask armed = fireArmedSpeedTest(RuntimeEnvironment.getApplication(), new JSONObject().put("tm.core.st.flag.web", 1)
                .put("tm.core.st.requestmapping", 0).put("core.st.urls", new JSONArray().put("0;http://127.0.0.1:1;;")).put("core.st.web.timeout", 1000));
        runToItsEnd(armed);
        assertEquals(RunStatus.SUCCESS, armed.state);
    }

    /** Lets the armed task's run go on (the test's clock 100 ms a step) until it ends or its conditions refuse it. */
    private static void runToItsEnd(AutoTestTask armed) throws InterruptedException {
        for (int i = 0; i < 1000 && armed.state != RunStatus.SUCCESS && armed.state != RunStatus.RUN_CONDITION_FAILED; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The video step plays its stream (Robolectric's player) and stores the bytes received over the time they took, in bit/s. */
    @Test
    public void theArmedSpeedTestsVideoStepStoresItsThroughput() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String server = "http://127.0.0.1:1", url = server + "/video.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        boolean[] started = {false};
        ShadowMediaPlayer.setCreateListener((player, shadow) -> started[0] = true);
        ShadowTrafficStats.setTotalRxBytes(0);
        // SyncHelper keeps the first stats database it is given: in this JVM an earlier test's, in a new process this one's
        java.lang.reflect.Field stored = app.sync.SyncHelper.class.getDeclaredField("statsDatabase");
        stored.setAccessible(true);
        stored.set(null, null);
        AutoTestTask armed = fireArmedSpeedTest(app, new JSONObject().put("tm.core.st.flag.video", 1)
                .put("tm.core.st.requestmapping", 0).put("core.st.urls", new JSONArray().put("0;" + server + ";;")).put("core.st.video.url", url));
        long before = 0;
        for (int i = 0; i < 1000 && !started[0]; i++) {
            before = System.currentTimeMillis();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The step read the byte counter as it started its player; 1 MB arrives before its first poll (100 ms on
        // the test's clock), which times the bytes by the wall clock: at least 250 ms after the step's start.
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        Thread.sleep(250);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        long polled = System.currentTimeMillis();
        for (int i = 0; i < 1000 && armed.state != RunStatus.SUCCESS; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(RunStatus.SUCCESS, armed.state);
        try (Cursor row = Monitor.getStatsDatabase().query("Speedtest", new String[] {"videothroughput"}, null, null, null, null, "id DESC", "1")) {
            row.moveToFirst();
            // 8,000,000 bits over at least 250 ms and at most the time from the step's start to the poll (under 1 s).
            double rate = row.getDouble(0);
            assertTrue(String.valueOf(rate), rate >= 8e9 / (polled - before) && rate <= 8e9 / 250);
        }
    }

    /** A config still stored when its process ended (the session never stopped it) runs on in the next process's session, its speed test as it was set. */
    @Test
    public void aConfigCutShortWithItsProcessIsResumedByTheNextSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        JSONObject st = new JSONObject().put("tm.core.st.flag.dnsrequest", 1).put("core.st.dns.cust.ea", 1)
                .put("core.st.webpages.jsenable", 1).put("tm.core.st.requestmapping", 0).put("core.st.battlimit", 20).put("core.st.display", "ON");
        JSONObject task = new JSONObject().put("core.auto.cfg.task.type", TaskType.AUTOSPEEDTEST.getCode()).put("core.auto.cfg.task.exeper", 1000)
                .put("core.auto.cfg.task.st", st);
        Monitor.getSession().getPowerStateMachine().scheduleConfig(AutoTestConfig.Loader.parseConfig(new JSONObject()
                .put("core.auto.cfg.id", 1).put("core.auto.cfg.autostart", 1).put("core.auto.cfg.seq.tasks", new JSONArray().put(task))));

        SdkProcess.startOptedIn(app);

        assertEquals(1, Monitor.getAutoTestCount());
        AutoSpeedTask resumed = Monitor.getSession().getPowerStateMachine().getConfig().getTaskList().get(0).autoSpeedTask;
        assertEquals(Arrays.asList(true, true, true, false, 20, AutoSpeedTask.DisplayState.ON), Arrays.asList(resumed.isDnsRequestEnabled(),
                resumed.isDnsCustEa(), resumed.isWebpagesJsEnable(), resumed.isRequestMapping(), resumed.getBatteryThreshold(), resumed.getDisplayStateRule()));
    }

    /** A config that may not start (auto-start off) leaves the controller free: the next config, switched on, starts and arms its task. */
    @Test
    public void aConfigThatCannotStartLetsTheNextOneStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        JSONObject task = new JSONObject().put("core.auto.cfg.task.type", TaskType.AUTOSPEEDTEST.getCode()).put("core.auto.cfg.task.exeper", 1000);
        AutoTestManager manager = Monitor.getSession().getPowerStateMachine();
        manager.scheduleConfig(AutoTestConfig.Loader.parseConfig(new JSONObject().put("core.auto.cfg.id", 1)
                .put("core.auto.cfg.autostart", 0).put("core.auto.cfg.seq.tasks", new JSONArray().put(task))));
        manager.scheduleConfig(AutoTestConfig.Loader.parseConfig(new JSONObject().put("core.auto.cfg.id", 2)
                .put("core.auto.cfg.autostart", 1).put("core.auto.cfg.seq.tasks", new JSONArray().put(task))));

        assertEquals(2, manager.getConfig().getConfigId());
        assertNotNull(Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    /** An opt-out stops the session's auto test (its alarms and receiver go with the session): opted in again, no dropped controller hears the task's alarm beside the new session's. */
    @Test
    public void anOptOutAndAnOptInLeaveNoSecondControllerOnTheTasksAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent(fireArmedSpeedTest(app, new JSONObject()).getAction());
        StateListener quiet = (StateListener) Proxy.newProxyInstance(StateListener.class.getClassLoader(), new Class<?>[] {StateListener.class}, (p, m, a) -> null);
        IxneBexContext.stop(quiet);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Shadows.shadowOf(app).getReceiversForIntent(alarm).size());

        IxneBexContext.start(quiet);
        for (int i = 0; i < 400 && Monitor.getStateMachine().getState() != StateMachine.State.ACTIVE; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(Shadows.shadowOf(app).getReceiversForIntent(alarm).size() <= 1);
    }

    /** The settings a config is stored in are captured once a JVM (the first test's): one left there would run on in the next test's session. */
    @After
    public void dropTheStoredConfig() {
        device.telemetry.AutoTestConfig.instance.setAutoTestConfig("");
    }

    /** Starts the SDK (with the network on only when the task's config is not empty), arms one speed test task and fires its alarm. */
    private static AutoTestTask fireArmedSpeedTest(Application app, JSONObject st) throws Exception {
        // Its session takes configs once it is active (a stored one is resumed on its start).
        SdkProcess.startOptedIn(app);
        JSONObject task = new JSONObject().put("core.auto.cfg.task.type", TaskType.AUTOSPEEDTEST.getCode())
                .put("core.auto.cfg.task.exeper", 1000).put("core.auto.cfg.task.st", st);
        AutoTestManager manager = Monitor.getSession().getPowerStateMachine();
        manager.scheduleConfig(AutoTestConfig.Loader.parseConfig(new JSONObject().put("core.auto.cfg.id", 1)
                .put("core.auto.cfg.autostart", 1).put("core.auto.cfg.seq.tasks", new JSONArray().put(task))));

        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        if (st.length() > 0) {
            Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
        alarm.operation.send();
        return (AutoTestTask) manager.getConfig().getTaskList().get(0);
    }
}
