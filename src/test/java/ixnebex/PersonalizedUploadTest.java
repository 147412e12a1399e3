package ixnebex;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import server.BackendServer;

/**
 * A personalized opt-in is uploaded to the SDK's server (the backend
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
        SdkProcess.initOnLte(app);
        List<String> calls = new ArrayList<>();
        StateListener listener = new StartCallback() {
            @Override public void onReady() { calls.add("ready"); }
            @Override public void onActive() { calls.add("active"); }
            @Override public void onError(StateListener.StateError error) { calls.add("error " + error); }
        };

        // A consent the SDK doesn't hold yet is applied and uploaded.
        IxneBexContext.startPersonalized(listener, "user-9");
        for (int i = 0; i < 400 && !(calls.contains("active") && BackendServer.get().sdk().uploads().size() > before); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
        }

        assertTrue(calls.contains("active"));
        assertTrue(BackendServer.get().sdk().uploads().size() > before);
        assertTrue(IxneBexContext.isPersonalized());
    }
}
