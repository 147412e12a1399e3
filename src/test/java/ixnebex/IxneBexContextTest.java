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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxneBexContextTest {
    @Test
    public void initLoadsTheConfigAndStartsTheServiceWhenOptedIn() {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.reset();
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
