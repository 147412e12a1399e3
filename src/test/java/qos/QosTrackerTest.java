package qos;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import ixnebex.IxneBexContext;
import ixnebex.SdkProcess;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QosTrackerTest {

    /**
     * The radio's last change was yesterday; then the SIM is not ready (unknown state) and ready
     * again today. The next change today books nothing to yesterday and takes no daily snapshot.
     */
    @Test
    public void aChangeOnTheDayTheUnknownStateEndedTakesNoDailySnapshot() {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.reset();
        new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION);
        QosTracker tracker = new QosTracker();
        ((Calendar) ReflectionHelpers.getField(tracker, "stateChangeCalendar")).setTimeInMillis(System.currentTimeMillis() - 86400000L);
        ShadowTelephonyManager telephony = Shadows.shadowOf(app.getSystemService(TelephonyManager.class));
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        tracker.onServiceStateChanged(state(ServiceState.STATE_IN_SERVICE));
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        tracker.onServiceStateChanged(state(ServiceState.STATE_IN_SERVICE));
        tracker.onServiceStateChanged(state(ServiceState.STATE_OUT_OF_SERVICE));
        assertFalse(tracker.shouldRun());
    }

    private static ServiceState state(int value) {
        ServiceState state = new ServiceState();
        state.setState(value);
        return state;
    }
}
