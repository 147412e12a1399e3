package com.ixvoza.ixnebex.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import device.telemetry.AppPreferences;
import ixnebex.IxneBexContext;
import ixnebex.SdkProcess;

/** After a reboot the manifest's receiver counts it and schedules the delayed restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RebootIntentReceiverTest {
    @Test
    public void bootCompletedCountsTheRebootAndSchedulesTheRestart() {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK keeps one Monitor and one ServiceRegistry a process; this test's application gets
        // its own, as at an app start.
        SdkProcess.reset();
        new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION).init();
        int before = AppPreferences.getRebootNumber();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 1, AppPreferences.getRebootNumber());
        // On API 26+ the restart is a job, 40 s after the boot at the earliest.
        JobInfo restart = app.getSystemService(JobScheduler.class).getPendingJob(26031989);
        assertNotNull(restart);
        assertEquals(40000, restart.getMinLatencyMillis());
    }
}
