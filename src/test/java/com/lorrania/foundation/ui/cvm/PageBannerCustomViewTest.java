package com.lorrania.foundation.ui.cvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pagebanner.PageBannerBindings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageBannerCustomViewTest {
    @Test
    public void showsOnItsColoursAndReportsCloseAndToggle() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageBannerCustomView banner = new PageBannerCustomView(activity, null);
        activity.setContentView(banner);
        List<Object> events = new ArrayList<>();
        banner.setOnCloseClickListener(() -> { events.add("closed"); return Unit.INSTANCE; });
        banner.setOnToggleButtonChangeListener(checked -> { events.add(checked); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();

        ViewGroup card = (ViewGroup) banner.getChildAt(0); // the layout's close icon and toggle are its 3rd and 4th views
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(card.getBackground() instanceof GradientDrawable);

        card.getChildAt(3).performClick();
        card.getChildAt(2).performClick();
        assertEquals(List.of(true, "closed"), events);
        assertEquals(View.GONE, banner.getVisibility());

        PageBannerBindings.bindBannerVisibility(banner, true);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
