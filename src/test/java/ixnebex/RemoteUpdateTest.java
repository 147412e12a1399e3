package ixnebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.config.ConfigLoader;
import app.monitor.Monitor;
import app.tasks.TaskManager;
import org.json.JSONObject;
import remotetask.TaskParser;
import server.BackendServer;
import server.SdkEndpoints;
import task.config.ConnTestTaskConfig;

/**
 * An upload's reply names the server's newest config id and its tasks; the SDK
 * fetches a newer config and each task not seen yet, skips an older id and a task it has just
 * run, and keeps its config when the fetched file doesn't verify.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteUpdateTest {
    @Test
    public void newerConfigAndNewTasksAreFetchedOlderAndSeenOnesSkipped() {
        System.setProperty("backend.url", BackendServer.start(0));
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.initOnLte(app);
        StateListener listener = new StartCallback() {
            @Override public void onReady() { }
            @Override public void onError(StateListener.StateError error) { }
        };
        long current = Monitor.getConfig().getConfigId();
        SdkEndpoints sdk = BackendServer.get().sdk();
        int before = sdk.uploads().size();
        // The files can't be made valid (they are signed); these bytes don't verify.
        byte[] unsigned = {1, 2, 3};

        // The start's uploads announce an older config and a task: the task is fetched once.
        sdk.publish(false, current - 1, unsigned);
        sdk.publish(true, 7001, unsigned);
        IxneBexContext.startPersonalized(listener, "user-5");
        await(() -> sdk.uploads().size() >= before + 2 && sdk.fetches().contains("/mobile_clients/tasks/7001.task"));

        // The opt-out's upload announces a newer config, fetched, and the task, not fetched again (run just now).
        sdk.publish(false, current + 1, unsigned);
        IxneBexContext.stopPersonalized(listener);
        await(() -> sdk.fetches().contains("/mobile_clients/configs/" + (current + 1) + ".cfg"));

        assertFalse(sdk.fetches().contains("/mobile_clients/configs/" + (current - 1) + ".cfg"));
        assertEquals(1, Collections.frequency(sdk.fetches(), "/mobile_clients/tasks/7001.task"));
        // The refused file leaves the config, and the id last applied, as they were.
        assertEquals(current, Monitor.getConfig().getConfigId());
        assertEquals(current, ConfigLoader.getLastConfigId());
    }

    /**
     * A conn_test task that a session stored (as a fetched task list is stored) is in
     * force, with its interval, in the next process's session, which doesn't fetch the file again
     * within its max age.
     */
    @Test
    public void aStoredTaskIsInForceInTheNextProcessSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        long now = System.currentTimeMillis();
        JSONObject task = new JSONObject().put("type", "conn_test").put("id", "7002").put("rattype", "m")
                .put("start_long", now - 60000).put("dur_min", 120).put("conntest_interval_min", 5);
        TaskManager.DEFAULT.saveConfigs(Collections.singletonList(new TaskParser().parseTask(task)));

        SdkProcess.startOptedIn(app);
        await(() -> Monitor.getInstance().getConnectivity().getMobileTask(System.currentTimeMillis()) instanceof ConnTestTaskConfig);
        assertEquals(300000, ((ConnTestTaskConfig) Monitor.getInstance().getConnectivity().getMobileTask(System.currentTimeMillis())).getConnTestInterval());
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
        }
        assertTrue(done.getAsBoolean());
    }
}
