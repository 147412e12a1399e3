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

import java.util.Arrays;
import java.util.List;

import app.bindings.DetailsModel;
import app.localization.TabItem;
import app.state.ScreenViewModel;
import app.topup.AmountFormState;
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

    @Test
    public void autoTopUpTabsShowTheirFormStatesOptions() {
        TabsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.layout_custom_auto_topup_tabs, null, false);
        binding.setTabModel(new TabsState(Arrays.asList(tab(0, "Weekly"), tab(1, "Monthly"))));
        binding.executePendingBindings();
        assertEquals(2, binding.tabLayout.getTabCount());
        assertEquals("Monthly", binding.tabLayout.getTabAt(1).getText().toString());
    }

    private static TabItem tab(int position, String label) {
        return new TabItem() {
            @Override public int getPosition() { return position; }
            @Override public String getLabel() { return label; }
        };
    }

    /** A form state that only offers its tabs. */
    private static class TabsState extends AmountFormState {
        private final List<TabItem> options;
        TabsState(List<TabItem> options) { this.options = options; }
        @Override public List getOptions() { return options; }
        @Override public androidx.databinding.ObservableBoolean getFocusState() { return null; }
        @Override public androidx.databinding.ObservableBoolean getVisibleState() { return null; }
        @Override public androidx.databinding.ObservableBoolean getEnabledState() { return null; }
        @Override public androidx.databinding.ObservableField getErrorText() { return null; }
        @Override public androidx.databinding.ObservableField getErrorVisibility() { return null; }
        @Override public androidx.databinding.ObservableField getSelectedText() { return null; }
        @Override public androidx.databinding.ObservableField getSelectedVisibility() { return null; }
        @Override public topup.bindings.Validator getValidator() { return null; }
        @Override public android.text.TextWatcher getTextWatcher() { return null; }
        @Override public android.view.View.OnFocusChangeListener getFocusListener() { return null; }
        @Override public com.google.android.material.tabs.TabLayout.OnTabSelectedListener getTabListener() { return null; }
        @Override public String getHint() { return null; }
        @Override public int getMaxLength() { return 0; }
    }
}
