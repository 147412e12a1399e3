package battery;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import com.ixnebex.util.LinePackedStore;
import ixnebex.SdkProcess;

/** The started SDK's battery trace records the level and plug state of the battery broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatteryTraceTest {

    @Test
    public void theSessionRecordsTheBatteryBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        Object bat = null;
        // The report file is written on the SDK's I/O thread.
        for (int i = 0; i < 1000 && bat == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            byte[] file = LinePackedStore.readDefault("ro_metadata.dat");
            Map<?, ?> entries = file == null ? null : LinePackedStore.parseEntries(file);
            bat = entries == null ? null : entries.get("BAT");
        }
        assertNotNull(bat);
        assertTrue(bat.toString(), bat.toString().contains("\"lv\":42,") && bat.toString().contains("\"pl\":2,"));
    }
}
