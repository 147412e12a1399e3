package com.lorrania.foundation.ui.loading;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.Id;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MVA10LoadingCustomViewTest {
    @Test
    public void showsTheAnimationAboveItsText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MVA10LoadingCustomView view = new MVA10LoadingCustomView(activity, null);
        view.setLoadingText("Please wait");

        assertEquals(LinearLayout.VERTICAL, view.getOrientation());
        assertEquals(Gravity.CENTER, view.getGravity());
        assertEquals("Please wait", ((TextView) view.findViewById(Id.titleView)).getText().toString());
        LottieAnimationView animation = view.findViewById(Id.loadingView);
        assertEquals(activity.getResources().getDimensionPixelSize(app.resources.Dimen.loadingWidth), animation.getLayoutParams().width);
    }
}
