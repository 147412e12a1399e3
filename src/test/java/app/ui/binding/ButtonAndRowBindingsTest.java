package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.lorrania.mva10.framework.topup.views.TopUpDoubleButtonsCustomView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import topup.bindings.ListBindingAdapter;
import topup.bindings.PairModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ButtonAndRowBindingsTest {
    @Test
    public void doubleButtonsShowTheirPairModelsTitles() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TopUpDoubleButtonsCustomView view = new TopUpDoubleButtonsCustomView(activity);
        ListBindingAdapter.bindDoubleButtons(view, new PairModel("Top up", "Cancel"));
        view.getBinding().executePendingBindings();
        assertEquals("Top up", view.getBinding().firstButton.getText().toString());
        assertEquals("Cancel", view.getBinding().secondButton.getText().toString());
    }
}
