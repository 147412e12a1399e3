package app.core;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpeedFormatterTest {
    @Test
    public void convertsKbpsToRoundedMbpsAndPixelsToDp() {
        assertEquals(12.3, SpeedFormatter.INSTANCE.convertToMbps(12345f), 0.0001);
        assertEquals(0.2, SpeedFormatter.INSTANCE.convertToMbps(250f), 0.0001);
        float density = Resources.getSystem().getDisplayMetrics().density;
        assertEquals(100f / density, SpeedFormatter.pxToDp(100), 0.0001f);
    }
}
