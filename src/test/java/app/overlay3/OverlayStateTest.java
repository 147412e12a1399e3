package app.overlay3;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorrania.foundation.ui.dialog.OverlayContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.DiscoverySlideAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverlayStateTest {
    private static OverlayContent content(Integer background) {
        return new OverlayContent("Ciao", "Dopo", "Offerta", ContentStyle.DARK_CONTENT_STYLE, 7, background, false, "Scopri");
    }

    @Test
    public void styleComesFromTheBackgroundElseFromTheOverlayType() {
        assertEquals(42, new OverlayState(content(42), OverlayType.UPGRADE_OVERLAY).getStyleRes());
        assertEquals(DiscoverySlideAdapter.UPGRADE_OVERLAY_STYLE, new OverlayState(content(null), OverlayType.UPGRADE_OVERLAY).getStyleRes());
        assertEquals(0, new OverlayState(content(null), OverlayType.BIRTHDAY_OVERLAY).getStyleRes());
    }
}
