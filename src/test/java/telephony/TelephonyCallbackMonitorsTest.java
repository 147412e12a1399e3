package telephony;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import app.device.ServiceRegistry;
import app.monitor.Monitor;
import ixnebex.SdkProcess;

/** The started SDK's display-info and physical-channel monitors hold their telephony subscription while a listener listens, and only then. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelephonyCallbackMonitorsTest {

    @Test
    public void aDataListenerGetsTheDisplayInfoUntilTheSessionStops() throws Exception {
        TelephonyManager telephony = startWithCarrierPrivileges();
        List<Object> states = new ArrayList<>();
        Monitor.getInstance().getScheduler().addDataListener((state, networkType) -> states.add(state));
        Shadows.shadowOf(telephony).setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        assertEquals(1, states.size());

        // The session's stop drops the registry's listeners: the callback goes with them.
        Monitor.getInstance().getScheduler().onActive();
        assertEquals(0, registered(telephony, TelephonyCallback.DisplayInfoListener.class).size());
    }

    @Test
    public void aCellInfoListenerGetsThePhysicalChannels() throws Exception {
        TelephonyManager telephony = startWithCarrierPrivileges();
        List<Object> lists = new ArrayList<>();
        Monitor.getInstance().getScheduler().addCellInfoListener((cellInfos, networkType) -> lists.add(cellInfos));
        for (TelephonyCallback.PhysicalChannelConfigListener callback : registered(telephony, TelephonyCallback.PhysicalChannelConfigListener.class)) {
            callback.onPhysicalChannelConfigChanged(Collections.emptyList());
        }
        assertEquals(1, lists.size());
    }

    /** Below Android 12 the display info comes through the phone-state listener: its last listener ends it, connected or not. */
    @Test
    public void theLastListenerEndsTheDisplayInfoEventsAfterTheConnectionWentAway() throws Exception {
        TelephonyManager telephony = startWithCarrierPrivileges();
        OverrideNetworkTypeMonitor monitor = new OverrideNetworkTypeMonitor(ServiceRegistry.getTelephonyInfo());
        DataListener listener = (state, networkType) -> { };
        monitor.addListener(listener);
        assertEquals(PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED, Shadows.shadowOf(telephony).getEventFlags());

        Shadows.shadowOf(telephony).setHasCarrierPrivileges(false);
        monitor.removeListener(listener);
        assertEquals(0, Shadows.shadowOf(telephony).getEventFlags());
    }

    private static TelephonyManager startWithCarrierPrivileges() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        Shadows.shadowOf(telephony).setHasCarrierPrivileges(true);
        return telephony;
    }

    /** The telephony service's callbacks of the given kind that are registered now. */
    private static <T> List<T> registered(TelephonyManager telephony, Class<T> kind) {
        List<T> callbacks = new ArrayList<>();
        Iterable<T> all = ReflectionHelpers.callInstanceMethod(Shadows.shadowOf(telephony), "getCallbackForListener",
                ReflectionHelpers.ClassParameter.from(Class.class, kind));
        all.forEach(callbacks::add);
        return callbacks;
    }
}
