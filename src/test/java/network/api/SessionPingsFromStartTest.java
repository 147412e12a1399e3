package network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.idle;

import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import java.util.List;

import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/**
 * The session pings that MainActivity's lifecycle sends through SessionTracker from the app's start: a session
 * starts with the activity, ends when the app goes to the background, starts again in the foreground and is kept
 * alive every 10 s; the open flow run again asks the configuration with its etag, which the unchanged one matches.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionPingsFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void theActivityStartsEndsStartsAgainAndKeepsTheSessionAndTheConfigurationIsAskedWithItsEtag() throws Exception {
        MainActivity activity = StartedApp.launch();
        assertTrue(pingsFrom(0, 1).startsWith("[start"));
        int before = BackendServer.get().pings().size();
        pingsFrom(before, 1);   // a keep-alive (its timer's thread): the next is 10 s away, none is on its way as the app goes
        before = BackendServer.get().pings().size();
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

        // the open flow again in the same run: the configuration is asked with its etag and, unchanged (304), not
        // parsed again; the flow goes on with the endpoints of the first answer to the anonymous menu and home
        before = BackendServer.get().requests().size();
        StartedApp.open("myvfitbiz://session/renewSession");
        String since = requestsFrom(before, "GET /content/menu_anonymous 200");
        assertTrue(since, since.contains("GET /configuration/v1/configuration 304"));
        StartedApp.await(activity, HomeFragment.class);
    }

    /** The requests received from index on, once they hold the awaited one. */
    private static String requestsFrom(int index, String awaited) throws InterruptedException {
        List<String> requests = BackendServer.get().requests();
        for (int i = 0; i < 400 && !requests.subList(index, requests.size()).contains(awaited); i++) {
            Thread.sleep(50);
            idle(2);
            requests = BackendServer.get().requests();
        }
        return requests.subList(index, requests.size()).toString();
    }

    /** The pings received from index on, once there are count of them. */
    private static String pingsFrom(int index, int count) throws InterruptedException {
        List<String> pings = BackendServer.get().pings();
        for (int i = 0; i < 400 && pings.size() < index + count; i++) {
            Thread.sleep(50);
            idle(2);
            pings = BackendServer.get().pings();
        }
        return pings.subList(index, pings.size()).toString();
    }
}
