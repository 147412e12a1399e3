package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.BindingVariables;
import app.resources.Drawables;
import app.resources.LayoutIds;
import app.splash.SplashViewModel;
import app.splash.ThemeColor;
import app.ui.binding2.RevealIconStatusBinding;

/** A binding that DataBindingUtil finds through the mapper follows its view model's LiveData. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveDataBindingTest {
    @Test
    public void aLiveDataChangeReachesTheBoundView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RevealIconStatusBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), LayoutIds.splash_fragment, null, false);
        binding.setLifecycleOwner(activity);
        SplashViewModel viewModel = new SplashViewModel();
        binding.setVariable(BindingVariables.viewModel, viewModel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Drawables.redIcon, shadowOf(binding.badgeView.getDrawable()).getCreatedFromResId());

        viewModel.getColorState().setValue(ThemeColor.WHITE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Drawables.defaultIcon, shadowOf(binding.badgeView.getDrawable()).getCreatedFromResId());
    }
}
