package app.ui.binding;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.bindings.DetailsModel;
import resources.LayoutIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SummaryBindingsTest {
    @Test
    public void costSummaryBindsTheModelWithoutTogglingItsBreakdown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        PriceDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.layout_upgrade_device_plan_breakdown, null, false);
        DetailsModel model = new DetailsModel();
        binding.setDetailsModel(model);
        binding.executePendingBindings();
        assertFalse(model.getPriceBreakdownShown());
    }
}
