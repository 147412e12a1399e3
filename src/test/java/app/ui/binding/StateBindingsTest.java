package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import resources.LayoutIds;
import topup.bindings.ButtonModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StateBindingsTest {
    @Test
    public void theSingleButtonShowsItsModelsTitle() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.layout_single_button, null, false);
        binding.setButtonModel(new ButtonModel("Top up"));
        binding.executePendingBindings();

        assertEquals("Top up", binding.actionButton.getText().toString());
    }
}
