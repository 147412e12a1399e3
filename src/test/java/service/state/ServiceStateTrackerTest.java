package service.state;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import com.ixnebex.util.LinePackedStore;
import ixnebex.SdkProcess;

/**
 * Issue 9 job 4: the started SDK's service-state trace records the service state that the
 * telephony service reports and writes it to its report within its 4-minute flush.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceStateTrackerTest {

    @Test
    public void theSessionRecordsTheServiceStateTheTelephonyServiceReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        ServiceState state = new ServiceState();
        state.setState(ServiceState.STATE_IN_SERVICE);
        state.setOperatorName("Local Net", "Local", "22299");
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setServiceState(state);

        String trace = null;
        for (int i = 0; i < 100 && trace == null; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            byte[] file = LinePackedStore.readDefault("ro_metadata.dat");
            Map<?, ?> entries = file == null ? null : LinePackedStore.parseEntries(file);
            Object records = entries == null ? null : entries.get("ServiceStateTrace");
            trace = records == null ? null : records.toString();
        }
        assertNotNull(trace);
        assertTrue(trace, trace.contains("\"on\":\"22299\"") && trace.contains("\"oa\":\"Local Net\""));
    }
}
