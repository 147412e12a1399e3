package ixnebex;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.os.Looper;

import java.util.ArrayList;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import com.ixvoza.ixnebex.runtime.IxneBexJobService;

import app.device.ServiceRegistry;
import app.monitor.Monitor;
import app.state.StateMachine;
import device.telemetry.AppPreferences;

/** The SDK's process-wide state, made anew for each test as a new process of the app would have it. */
public final class SdkProcess {
    private SdkProcess() {
    }

    /** Drops the SDK's Monitor, its settings file (opened on the last test's app), its service registry and its job listeners. */
    public static void reset() {
        ReflectionHelpers.setStaticField(Monitor.class, "instance", null);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Monitor.class.getClassLoader(), "device.telemetry.PreferenceStore"), "prefs", null);
        ServiceRegistry.setInstance(null);
        ReflectionHelpers.setStaticField(IxneBexJobService.class, "listeners", new ArrayList<>());
        // the SDK's servers are the stand-in (backend.url), also for a test run alone
        if (System.getProperty("backend.url") == null) System.setProperty("backend.url", server.BackendServer.start(0));
    }

    /** Starts the opted-in SDK offline (with a network its session isn't up within this wait) and waits until it is active. */
    public static void startOptedIn(Application app) throws InterruptedException {
        reset();
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        IxneBexContext context = new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION);
        AppPreferences.setOptInOut(1);
        context.init();
        for (int i = 0; i < 400 && Monitor.getStateMachine().getState() != StateMachine.State.ACTIVE; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Inits the SDK anew on a mobile LTE connection, named as the platform names it (the SDK's signal trace reads the name). */
    public static void initOnLte(Application app) {
        NetworkInfo lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(lte, "mSubtypeName", "LTE");
        Shadows.shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(lte);
        reset();
        new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION).init();
    }
}
