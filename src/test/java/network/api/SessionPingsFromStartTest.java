package network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.idle;

import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/**
 * The session pings that MainActivity's lifecycle sends through SessionTracker from the app's start: a session
 * starts with the activity, ends when the app goes to the background, starts again in the foreground and is kept
 * alive every 10 s.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionPingsFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void theActivityStartsEndsStartsAgainAndKeepsTheSession() throws Exception {
        MainActivity activity = StartedApp.launch();
        assertTrue(pingsFrom(0, 1).startsWith("[start"));
        int before = BackendServer.get().pings().size();
        // to the background and back, as the system takes the activity
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(activity);
        system.callActivityOnStop(activity);
        assertEquals("[end]", pingsFrom(before, 1));
        system.callActivityOnRestart(activity);
        system.callActivityOnStart(activity);
        system.callActivityOnResume(activity);
        assertEquals("[end, start]", pingsFrom(before, 2));
        // the keep-alive timer's first ping, 10 s (of the real clock) after the start
        Thread.sleep(10000);
        assertEquals("[end, start, keep]", pingsFrom(before, 3));
    }

    /** The pings received from index on, once there are count of them. */
    private static String pingsFrom(int index, int count) throws InterruptedException {
        List<String> pings = BackendServer.get().pings();
        for (int i = 0; i < 100 && pings.size() < index + count; i++) {
            Thread.sleep(50);
            idle(2);
            pings = BackendServer.get().pings();
        }
        return pings.subList(index, pings.size()).toString();
    }
}
