package ixnebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.monitor.Monitor;

import com.ixnebex.util.LinePackedStore;
import com.ixnebex.util.OptInOutManager;
import device.telemetry.AppPreferences;

/** Opting in stores the state and starts the service; opting out stores it and stops. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptInOutTest {
    @Test
    public void startOptsInAndStartsTheServiceStopOptsOut() {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK keeps one Monitor a process; this test's application gets its own, as at an app start.
        SdkProcess.reset();
        new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION).init();
        List<String> calls = new ArrayList<>();
        StateListener listener = new StartCallback() {
            @Override public void onReady() { calls.add("ready"); }
            @Override public void onStopped() { calls.add("stopped"); }
            @Override public void onError(StateListener.StateError error) { calls.add("error " + error); }
        };

        IxneBexContext.start(listener);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(OptInOutManager.isOptedIn());
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals("com.ixvoza.ixnebex.runtime.IxneBexService", started.getComponent().getClassName());
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        assertNotNull(jobs.getPendingJob(10121984));

        IxneBexContext.stop(listener);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertFalse(OptInOutManager.isOptedIn());
        assertTrue(calls.contains("stopped"));
        // Its hourly job goes with it.
        assertNull(jobs.getPendingJob(10121984));
    }

    /**
     * After an update from an SDK library below 724 the session's uid listeners take the
     * opt-in as already reported (no opt-in event is sent) and drop the stored remote config; the
     * new library version is stored.
     */
    @Test
    public void anUpdateFromALibraryBelow724IsHeardByTheUidListeners() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.reset();
        new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION);
        AppPreferences.setLastCorelibVersion(723, "");
        LinePackedStore.writeFile(app, new byte[] {1}, "ro_core_rem.cfg", 0);

        // Online, with the SDK's server refusing uploads, an opt-in event's report stays queued (a library of 724 sends one).
        System.setProperty("backend.url", server.BackendServer.start(0));
        server.BackendServer.get().sdk().setAccepting(false);
        AppPreferences.setOptInOut(1);
        SdkProcess.initOnLte(app);
        for (int i = 0; i < 400 && Monitor.getStatsDatabase().countTxMessages() == 0; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        server.BackendServer.get().sdk().setAccepting(true);

        assertEquals(Monitor.getConfig().getRevision(), AppPreferences.getLastCorelibVersionCode());
        assertFalse(app.getFileStreamPath("ro_core_rem.cfg").exists());
        assertFalse(ReportRetryTest.queuedReports().contains("\"OptInOut\":\"1|"));
    }
}
