package app.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import ixnebex.SdkProcess;

/** The SDK's heartbeat, activated by its code, registers its alarm's receiver; the deactivation code ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeartBeatMonitorTest {
    @Test
    public void belowAndroid13TheHeartbeatRegistersItsReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        // At install the platform grants the app the signature permissions it defines and asks for.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        for (PermissionInfo defined : info.permissions != null ? info.permissions : new PermissionInfo[0]) {
            if (Arrays.asList(info.requestedPermissions).contains(defined.name)) {
                Shadows.shadowOf(app).grantPermissions(defined.name);
            }
        }
        HeartBeatStorage.saveActivationCode(1963081302);
        int sdk = Build.VERSION.SDK_INT;
        // Below 13 ContextCompat's not-exported receiver requires the app's own permission.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            assertEquals(HeartBeatMonitor.ActivationResult.PASSED, HeartBeatMonitor.getOrCreate(app).register());
            assertTrue(Shadows.shadowOf(app).hasReceiverForIntent(new Intent("com.radioopt.tm.heartbeat")));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** The server's deactivation code in a heartbeat's reply ends the heartbeat: the SDK leaves HEARTBEAT and the daily alarm goes. */
    @Test
    public void aDeactivationCodeInTheHeartbeatsReplyEndsTheHeartbeat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        ReflectionHelpers.setStaticField(HeartBeatMonitor.class, "instance", null);
        HeartBeatMonitor.activate(1963081302);
        assertNotNull(HeartBeatMonitor.getInstance());

        new HeartBeatSender(new HeartBeatState()).onBytesSent(1989110901);

        assertNull(HeartBeatMonitor.getInstance());
        assertNull(Shadows.shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }
}
