package tobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdleAnimationControllerTest {
    @Test
    public void expressionPlaysItsMarkersAndReportsStartEndAndCancel() {
        IdleAnimationController controller = new IdleAnimationController(RuntimeEnvironment.getApplication());
        assertTrue(controller.isIdleAnimation());
        List<String> events = new ArrayList<>();
        AnimationCallback callback = new AnimationCallback() {
            @Override public void onAnimationStart(ExpressionAnimation animation) { events.add("start " + animation); }
            @Override public void onAnimationEnd(ExpressionAnimation animation) { events.add("end " + animation); }
            @Override public void onAnimationCancel(ExpressionAnimation animation) { events.add("cancel " + animation); }
        };

        controller.startAnimation(ExpressionAnimation.WINK);
        assertEquals(ExpressionAnimation.WINK.getMarker(), controller.getAnimationLiveData().get());
        assertTrue(controller.getRunningLiveData().get());
        controller.notifyStart(callback);
        controller.notifyEnd(callback);
        controller.stopAnimation(callback);

        assertEquals(List.of("start WINK", "end WINK", "cancel WINK"), events);
        assertFalse(controller.getRunningLiveData().get());
        assertTrue(controller.isIdleAnimation());
    }
}
