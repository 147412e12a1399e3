package app.call.state;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

import com.ixnebex.util.LinePackedStore;
import ixnebex.SdkProcess;

/**
 * Issue 9 (monitors): the started SDK's call trace (CaTv2) records a call that the telephony service
 * reports: the call state callback is registered while the tracker listens, and each phase reads the
 * Wi-Fi state from the registry's Wi-Fi provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallTrackerTest {

    @Test
    public void aCallThatRingsAndEndsGoesIntoTheReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SdkProcess.startOptedIn(app);
        ShadowTelephonyManager telephony = Shadows.shadowOf(app.getSystemService(TelephonyManager.class));

        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
        String trace = null;
        for (int i = 0; i < 50 && trace == null; i++) {
            idle();
            byte[] file = LinePackedStore.readDefault("ro_metadata.dat");
            Map<?, ?> entries = file == null ? null : LinePackedStore.parseEntries(file);
            trace = entries == null || entries.get("CaTv2") == null ? null : entries.get("CaTv2").toString();
        }
        // The call's ringing phase, with the Wi-Fi state read at its start.
        assertTrue(String.valueOf(trace), trace != null && trace.contains("{\"Pre\":{") && trace.contains("\"WS\":"));
    }

    private static void idle() throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }
}
