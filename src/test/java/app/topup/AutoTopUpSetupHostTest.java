package app.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListActionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import resources.Indexes;
import resources.LayoutIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AutoTopUpSetupHostTest {
    @Test
    public void theHostedSetupListsTheDaysOfTheChosenFrequencyAndConfirmsAChosenDay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                LayoutIds.layout_set_up_auto_top_up, null, false);
        activity.setContentView(binding.getRoot());
        binding.setLifecycleOwner(activity);
        FrequencyViewModel model = new FrequencyViewModel();
        boolean[] confirmed = {false};
        binding.setListModel(model);
        binding.setVariable(Indexes.nextAction, (Function0) () -> { confirmed[0] = true; return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();

        assertTrue(binding.weeklyButtonLabel.isSelected());
        assertEquals(8, binding.typeList.getAdapter().getItemCount());
        // The screen lays out a row each day.
        assertEquals(8, binding.typeList.getChildCount());

        binding.topButtonLabel.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(binding.topButtonLabel.isSelected());
        assertFalse(binding.weeklyButtonLabel.isSelected());
        assertEquals(31, binding.typeList.getAdapter().getItemCount());

        // A row shows its day, the month's days in order; the one picked is shown chosen and lets the setup go on.
        RecyclerView.Adapter days = binding.typeList.getAdapter();
        RecyclerView.ViewHolder row = days.createViewHolder(binding.typeList, days.getItemViewType(14));
        days.bindViewHolder(row, 14);
        ShadowLooper.idleMainLooper();
        TextView day = (TextView) ((ViewGroup) row.itemView).getChildAt(0);
        assertEquals("15", day.getText().toString());
        assertFalse(day.isSelected());
        row.itemView.performClick();
        days.bindViewHolder(row, 14);
        ShadowLooper.idleMainLooper();
        assertTrue(day.isSelected());
        assertEquals("15", model.getSelectedItemLiveData().getValue());
        assertTrue(binding.nextButtonLabel.isEnabled());

        binding.nextButtonLabel.performClick();
        assertTrue(confirmed[0]);
    }
}
