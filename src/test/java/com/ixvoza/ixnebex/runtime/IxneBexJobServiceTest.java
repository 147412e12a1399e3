package com.ixvoza.ixnebex.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.device.ServiceRegistry;
import app.monitor.Monitor;
import app.time.DateUtils;
import battery.BatterySnapshot;
import ixnebex.SdkProcess;
import platform.bridge.DeviceIdentity;
import scheduler.Scheduler;
import traffic.TrafficDataSource;

/**
 * The started SDK's hourly job, run by the platform in the job service that the
 * job names, has the session's scheduled tasks store their results (here the battery trace) in the
 * SDK's database; a session started after a restart has back the days' traffic totals stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxneBexJobServiceTest {
    @Test
    public void theScheduledJobStoresTheSessionsMeasurements() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(10121984);
        assertNotNull(job);
        // The platform binds only a declared job service that holds the job permission.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE,
                app.getPackageManager().getServiceInfo(job.getService(), 0).permission);
        JobService service = Robolectric.buildService(Class.forName(job.getService().getClassName())
                .asSubclass(JobService.class)).create().get();
        // JobParameters' constructor is hidden from apps; the platform fills it from the job. The
        // instrumented class may list others besides it, in no fixed order.
        JobParameters params = (JobParameters) java.util.Arrays.stream(JobParameters.class.getConstructors())
                .filter(c -> c.getParameterCount() == 13).findFirst().get().newInstance(null, null,
                job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null);
        assertTrue(service.onStartJob(params));

        boolean stored = false;
        TreeMap days = new TreeMap();
        for (int i = 0; i < 400 && !(stored && days.size() > 0); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            for (Object level : Monitor.getStatsDatabase().loadBatteryLevels().values()) {
                stored |= ((BatterySnapshot) level).getLevel() == 42;
            }
            Monitor.getStatsDatabase().loadTotalTraffic(days);
        }
        assertTrue(stored);
        assertTrue(Shadows.shadowOf(service).getIsJobFinished());

        // The usage history reaches back to the first day whose totals the session holds.
        long firstDay = DateUtils.startOfDay(TrafficDataSource.clampStart(0));
        SdkProcess.startOptedIn(app);
        assertEquals(firstDay, DateUtils.startOfDay(TrafficDataSource.clampStart(0)));
    }

    /** Below Android 8 the SDK's alarms come back to its scheduler's listeners (the hourly job's listener is Monitor.onAlarm). */
    @Test
    public void belowAndroid8TheAlarmReachesTheSchedulersListeners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        ServiceRegistry.setTelephonyInfo(new DeviceIdentity() {
            public String getDeviceId() { return ""; }
            public int getPhoneType() { return 25; }
        });
        try {
            Scheduler scheduler = Scheduler.create();
            int[] fired = {0};
            scheduler.addListener(id -> fired[0] = id);
            scheduler.scheduleOnce(10121984, 1000);
            android.app.PendingIntent alarm = Shadows.shadowOf(app.getSystemService(android.app.AlarmManager.class)).getNextScheduledAlarm().operation;
            // A device hands an intent that names a component to that declared component only, never to a registered receiver.
            assertEquals(null, Shadows.shadowOf(alarm).getSavedIntent().getComponent());
            alarm.send();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(10121984, fired[0]);
        } finally {
            ServiceRegistry.setTelephonyInfo(null);
        }
    }
}
