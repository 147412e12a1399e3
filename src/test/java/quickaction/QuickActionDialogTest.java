package quickaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.resources.Id;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickActionDialogTest {
    /** Robolectric's activity context has no display; the sheet reads the display's size. */
    public static class HostActivity extends FragmentActivity {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base.createDisplayContext(
                    base.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY)));
        }
    }

    @Test
    public void sheetShowsTitleAndContentAndReportsTheCloseIcon() {
        FragmentActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        List<DismissReason> reasons = new ArrayList<>();
        QuickActionDialogFragment sheet = new QuickAction.Builder(activity.getSupportFragmentManager())
                .setTitle("Pick one")
                .setShowCloseIcon(true)
                .setQuickActionView((inflater, container, dialog) -> {
                    TextView content = new TextView(inflater.getContext());
                    content.setText("Content");
                    return content;
                })
                .build();
        sheet.setOnDismissListener(reason -> { reasons.add(reason); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();

        assertTrue(sheet.getDialog().isShowing());
        View view = sheet.requireView();
        assertEquals("Pick one", ((TextView) view.findViewById(Id.quickActionTitle)).getText().toString());
        // the title and icons are drawn in a colour that shows on the sheet's background
        int background = ((android.graphics.drawable.BitmapDrawable) view.findViewById(Id.quickActionMainView).getBackground()).getBitmap().getPixel(12, 12);
        assertNotEquals(background, ((TextView) view.findViewById(Id.quickActionTitle)).getCurrentTextColor());
        assertEquals("Content", ((TextView) ((android.view.ViewGroup) view.findViewById(Id.quickActionContentContainer)).getChildAt(0)).getText().toString());

        view.findViewById(Id.quickActionCloseIcon).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(DismissReason.ON_CLOSE_ICON_CLICKED), reasons);
        assertFalse(sheet.isAdded());
    }
}
