package ixnebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.monitor.Monitor;
import device.telemetry.AppPreferences;
import org.robolectric.util.ReflectionHelpers;
import app.device.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxneBexContextTest {
    @Test
    public void initLoadsTheConfigAndStartsTheServiceWhenOptedIn() {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(Monitor.class, "instance", null);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Monitor.class.getClassLoader(), "device.telemetry.PreferenceStore"), "prefs", null);   // and its settings file, opened on the last app
        ServiceRegistry.setInstance(null);
        // The tree ships no production entry for this package; pre-production takes the built-in config.
        IxneBexContext context = new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION);
        assertNotNull(Monitor.getConfig());
        AppPreferences.setOptInOut(1);

        context.init();

        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals("com.ixvoza.ixnebex.runtime.IxneBexService", started.getComponent().getClassName());
    }
}
