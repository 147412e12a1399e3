package app.dashboard4;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import resources.Dimens;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OffsetSmoothScrollerTest {
    @Test
    public void snapsToTheStartLeavingTheDashboardOffsetAndScrollsAtItsSpeed() {
        Application context = RuntimeEnvironment.getApplication();
        OffsetSmoothScroller scroller = new OffsetSmoothScroller(context);
        int offset = (int) context.getResources().getDimension(Dimens.scrollOffset);
        int plain = new LinearSmoothScroller(context).calculateDtToFit(300, 400, 0, 1000, LinearSmoothScroller.SNAP_TO_START);

        assertEquals(LinearSmoothScroller.SNAP_TO_START, scroller.getVerticalSnapPreference());
        assertEquals(plain + offset, scroller.calculateDtToFit(300, 400, 0, 1000, LinearSmoothScroller.SNAP_TO_START));
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.densityDpi = 420;
        assertEquals(140f / 420, scroller.calculateSpeedPerPixel(metrics), 1e-6);
    }
}
