package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.preferences.AppPreferences;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/** The start takes the device's push token, keeps it under "pushRegId" and sends it with the device registration. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void startStoresThePushTokenAndRegistersTheDeviceWithIt() throws Exception {
        StartedApp.launch();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, AppPreferences.getInstance().getString("pushRegId", ""));
        assertEquals(token, PushTokenManager.INSTANCE.getToken());
        Field field = BackendServer.class.getDeclaredField("devices");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, JsonObject> devices = (Map<String, JsonObject>) field.get(BackendServer.get());
        assertEquals(1, devices.size());
        JsonObject device = devices.values().iterator().next();
        JsonObject update = device.has("update") ? device.getAsJsonObject("update") : device;
        assertEquals(token, update.get("fcmRegistrationToken").getAsString());
        assertEquals(token, update.get("pushId").getAsString());
        assertTrue(BackendServer.get().requests().toString(), BackendServer.get().requests().stream().anyMatch(r -> r.startsWith("POST /device/register 200")));
    }
}
