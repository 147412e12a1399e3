package app.autotest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import app.monitor.Monitor;
import device.telemetry.AppPreferences;
import ixnebex.IxneBexContext;
import ixnebex.SdkProcess;

/**
 * Issue 9 job 5: an auto speed test config arms an alarm per task; when the alarm fires with the
 * radio off, the runner refuses the test and the task says why.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoTestControllerTest {
    @Test
    public void theArmedSpeedTestRunsOnItsAlarmAndIsRefusedWithTheRadioOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.reset();
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        IxneBexContext context = new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION);
        AppPreferences.setOptInOut(1);
        context.init();
        for (int i = 0; i < 100 && Monitor.getSession() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        JSONObject task = new JSONObject().put("core.auto.cfg.task.type", TaskType.AUTOSPEEDTEST.getCode())
                .put("core.auto.cfg.task.exeper", 1000).put("core.auto.cfg.task.st", new JSONObject());
        AutoTestManager manager = Monitor.getSession().getPowerStateMachine();
        manager.scheduleConfig(AutoTestConfig.Loader.parseConfig(new JSONObject().put("core.auto.cfg.id", 1)
                .put("core.auto.cfg.autostart", 1).put("core.auto.cfg.seq.tasks", new JSONArray().put(task))));

        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        alarm.operation.send();
        AutoTestTask armed = manager.getConfig().getTaskList().get(0);
        for (int i = 0; i < 100 && armed.state != RunStatus.RUN_CONDITION_FAILED; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(RunStatus.RUN_CONDITION_FAILED, armed.state);
        assertEquals(ConditionResult.FAILED_REASON_RADIO_OFF, armed.status);
    }
}
