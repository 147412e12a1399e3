package telephony;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import app.monitor.Monitor;
import app.state.StateMachine;
import device.telemetry.AppPreferences;
import ixnebex.IxneBexContext;
import ixnebex.SdkProcess;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatteryStateObserverTest {

    @Test
    public void aBatteryBroadcastWhileActiveReactivatesTheListenersWithTheNetworkState() {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.reset();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        IxneBexContext context = new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION);
        AppPreferences.setOptInOut(1);
        context.init();
        Monitor.getStateMachine().emit(StateMachine.Event.MONITOR_STARTED);
        assertEquals(StateMachine.State.ACTIVE, Monitor.getStateMachine().getState());
        List<String> calls = new ArrayList<>();
        Monitor.getInstance().getScheduler().addActivationListener(new ActivationListener() {
            @Override
            public void activate() {
                calls.add("activate");
            }

            @Override
            public void deactivate() {
                calls.add("deactivate");
            }
        });

        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        calls.clear();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Location granted, phone state not: available but not connected.
        assertEquals(List.of("activate"), calls);

        // A second broadcast within 20 s of the first is skipped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 49));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.size());
    }
}
