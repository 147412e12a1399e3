package scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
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
import org.robolectric.shadows.ShadowAlarmManager;

import ixnebex.SdkProcess;

/** The alarm scheduler of devices below API 26: its alarms reach the listeners through its broadcast receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmScheduler2Test {

    /** A one-shot and a periodic alarm each report their own ID when they fire, and only the periodic one is set again, at its own interval. */
    @Test
    public void aOneShotAndAPeriodicAlarmEachReportTheirOwnId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        AlarmScheduler2 scheduler = new AlarmScheduler2();
        List<Integer> fired = new ArrayList<>();
        scheduler.addListener(fired::add);
        scheduler.scheduleOnce(26031989, 40000);
        scheduler.schedulePeriodic(10121984, 3600000);
        for (PendingIntent alarm : alarms(app)) {
            app.getSystemService(AlarmManager.class).cancel(alarm);
            alarm.send();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(26031989, 10121984), fired);
        List<PendingIntent> left = alarms(app);
        assertEquals(1, left.size());
        assertEquals(10121984, Shadows.shadowOf(left.get(0)).getSavedIntent().getIntExtra("EXTRA_ALARM_ID", 0));
        // It is set again an hour on, its own interval, not the one-shot's 40 s delay.
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms())
            if (alarm.operation == left.get(0)) assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() > 40000);
    }

    /** After a cancel (the SDK turned inactive) an alarm scheduled again still reaches the listeners. */
    @Test
    public void anAlarmScheduledAfterACancelReachesTheListeners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        AlarmScheduler2 scheduler = new AlarmScheduler2();
        List<Integer> fired = new ArrayList<>();
        scheduler.addListener(fired::add);
        scheduler.schedulePeriodic(10121984, 3600000);
        scheduler.cancel();
        scheduler.schedulePeriodic(10121984, 3600000);
        alarms(app).get(0).send();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(10121984), fired);
    }

    /** The scheduler's alarms set in the AlarmManager, the next first. */
    private static List<PendingIntent> alarms(Application app) {
        List<PendingIntent> alarms = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = Shadows.shadowOf(alarm.operation).getSavedIntent();
            if (intent.getAction() != null && intent.getAction().endsWith("alarm.service.update")) {
                alarms.add(alarm.operation);
            }
        }
        return alarms;
    }
}
