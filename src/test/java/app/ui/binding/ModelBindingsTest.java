package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lorrania.mva10.framework.topup.views.TopUpDoubleButtonsCustomView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.bindings.DetailsModel;
import app.state.ScreenViewModel;
import app.topup.BaseAutoTopUpViewModel;
import app.topup.RecipientType;
import settings.TopUpSettings;
import resources.LayoutIds;
import topup.bindings.ButtonModel;
import topup.bindings.ListBindingAdapter;
import topup.bindings.PairModel;
import ui.ScreenState;

/** Bindings that are handed a model show what it holds, and a binding pass leaves the model as it was. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelBindingsTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    }

    @Test
    public void doubleButtonsShowTheirPairModelsTitles() {
        TopUpDoubleButtonsCustomView view = new TopUpDoubleButtonsCustomView(activity);
        ListBindingAdapter.bindDoubleButtons(view, new PairModel("Top up", "Cancel"));
        view.getBinding().executePendingBindings();
        assertEquals("Top up", view.getBinding().firstButton.getText().toString());
        assertEquals("Cancel", view.getBinding().secondButton.getText().toString());
    }

    @Test
    public void theSingleButtonShowsItsModelsTitle() {
        SingleButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.layout_single_button, null, false);
        binding.setButtonModel(new ButtonModel("Top up"));
        binding.executePendingBindings();
        assertEquals("Top up", binding.actionButton.getText().toString());
    }

    @Test
    public void costSummaryBindsTheModelWithoutTogglingItsBreakdown() {
        PriceDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.layout_upgrade_device_plan_breakdown, null, false);
        DetailsModel model = new DetailsModel();
        binding.setDetailsModel(model);
        binding.executePendingBindings();
        assertFalse(model.getPriceBreakdownShown());
    }

    @Test
    public void theTopUpOptionsShowOnlyThePanelOfTheSelectedRecipientType() {
        TopUpOptionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.layout_top_up_quick_action, null, false);
        binding.setOwnerLifecycle(activity);
        binding.setTopUpSelection(new BaseAutoTopUpViewModel() {
            public TopUpSettings getTopUpSettings() { return null; }
            public ScreenViewModel getScheduleState() { return null; }
            public ScreenState getFrequencyState() { return null; }
            public RecipientType getRecipientType() { return RecipientType.MYSELF; }
        });
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.bodyPanel.getRoot().getVisibility());
        assertEquals(View.INVISIBLE, binding.headerPanel.getRoot().getVisibility());
        assertEquals(View.INVISIBLE, binding.footerPanel.getRoot().getVisibility());
    }
}
