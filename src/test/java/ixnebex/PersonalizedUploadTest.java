package ixnebex;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.monitor.Monitor;
import server.BackendServer;

/**
 * Issue 8 jobs 2 and 4: a personalized opt-in is uploaded to the SDK's server (the backend
 * stand-in, through the backend.url setting), which keeps it; the listener hears of it after.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalizedUploadTest {
    @Test
    public void personalizedOptInIsUploadedAndTheListenerToldAfter() {
        System.setProperty("backend.url", BackendServer.start(0));
        int before = BackendServer.get().sdk().uploads().size();
        Application app = RuntimeEnvironment.getApplication();
        // A mobile LTE connection, named as the platform names it (the SDK's signal trace reads the name).
        NetworkInfo lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(lte, "mSubtypeName", "LTE");
        Shadows.shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(lte);
        // The SDK keeps one Monitor a process; this test's application gets its own, as at an app start.
        SdkProcess.reset();
        new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION).init();
        List<String> calls = new ArrayList<>();
        StateListener listener = new StartCallback() {
            @Override public void onReady() { calls.add("ready"); }
            @Override public void onActive() { calls.add("active"); }
            @Override public void onError(StateListener.StateError error) { calls.add("error " + error); }
        };

        // A consent the SDK doesn't hold yet is applied and uploaded.
        IxneBexContext.startPersonalized(listener, "user-9");
        for (int i = 0; i < 200 && !(calls.contains("active") && BackendServer.get().sdk().uploads().size() > before); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
        }

        assertTrue(calls.contains("active"));
        assertTrue(BackendServer.get().sdk().uploads().size() > before);
        assertTrue(IxneBexContext.isPersonalized());
    }
}
