package ui.overlay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorrania.mva10.framework.settings.ui.settings.SettingsFragment;

import it.vodafone.myVodafoneBusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverlayDialogFragmentTest {
    @Test
    public void aRecreatedOverlayStillGivesItsSettingsPageTheDialogBackground() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, OverlayDialogFragment.newInstance(new SettingsFragment()), "overlay").commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();   // a configuration change: the overlay and its settings page are restored
        shadowOf(Looper.getMainLooper()).idle();
        OverlayDialogFragment overlay = (OverlayDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("overlay");
        ColorDrawable background = (ColorDrawable) overlay.getTopFragment().requireView().getBackground();
        assertEquals(ContextCompat.getColor(controller.get(), R.color.vf_dialog_tobi_background), background.getColor());
    }
}
