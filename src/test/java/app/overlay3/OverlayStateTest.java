package app.overlay3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorrania.foundation.ui.dialog.OverlayActions;
import com.lorrania.foundation.ui.dialog.OverlayContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    @Test
    public void theFullOverlayShowsTheTitleThenTheSubtitleAndTheButtonText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OverlayDialogFragment overlay = new OverlayBuilder()
                .setContent(new OverlayContent("Titolo", "Sottotitolo", "Avanti", ContentStyle.DARK_CONTENT_STYLE, 0, null, false, null))
                .setActions(new OverlayActions.Builder().withPositiveClickListener(dialog -> kotlin.Unit.INSTANCE).build())
                .build();
        overlay.showNow(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // layout_general_full_overlay: the image, the title, the subtitle, then the primary button
        ViewGroup column = (ViewGroup) ((ViewGroup) overlay.requireView()).getChildAt(1);
        assertEquals("Titolo", ((TextView) column.getChildAt(1)).getText().toString());
        assertEquals("Sottotitolo", ((TextView) column.getChildAt(2)).getText().toString());
        assertEquals("Avanti", ((TextView) column.getChildAt(3)).getText().toString());
    }
}
