package com.lorrania.foundation.ui.tobi;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.resources.Id;
import it.vodafone.myVodafoneBusiness.R;
import tobi.ExpressionAnimation;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TobiViewTest {
    @Test
    public void playsTheExpressionItIsGivenBetweenItsMarkers() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setContentView(R.layout.fragment_tray); // the tray's layout holds the assistant
        TobiView tobi = (TobiView) ((ViewGroup) activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0)).getChildAt(2);
        LottieAnimationView animation = tobi.findViewById(Id.lottieAnimationView);
        for (int i = 0; i < 800 && animation.getComposition() == null; i++) { // its Lottie file loads with an idle segment
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }

        tobi.setAnimationType(ExpressionAnimation.WINK);
        float idle = animation.getMinFrame();
        for (int i = 0; i < 800 && animation.getMinFrame() == idle; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }

        assertEquals(animation.getComposition().getMarker("Wink_2s_120f").startFrame, animation.getMinFrame(), 0f);
        assertEquals(animation.getComposition().getMarker("Wink_End").startFrame, animation.getMaxFrame(), 1f);
    }
}
