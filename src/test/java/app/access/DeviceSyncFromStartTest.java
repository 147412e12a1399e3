package app.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static runner.StartedApp.idle;

import app.model.AccessModel;
import com.google.gson.JsonObject;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/** The start registers this device on the server; after login the server holds the device with its user. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSyncFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void theStartRegistersTheDeviceAndLoginSavesItsUser() throws Exception {
        MainActivity activity = StartedApp.launch();
        String id = AccessModel.getInstance().getUdid();
        assertNotNull("registered at the start", BackendServer.get().device(id));

        StartedApp.login(activity, "mario.rossi", "Secret123");
        for (int i = 0; i < 400 && !BackendServer.get().device(id).has("user"); i++) {
            Thread.sleep(50);
            idle(2);
        }
        JsonObject user = BackendServer.get().device(id).getAsJsonObject("user");
        assertNotNull("the device's user", user);
        assertEquals("mario.rossi", user.get("username").getAsString());
    }
}
