package tray;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeGestureListenerTest {
    private final List<String> events = new ArrayList<>();

    private void touch(View view, SwipeGestureListener listener, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50f, 0);
        listener.onTouch(view, event);
        event.recycle();
    }

    @Test
    public void dragReportsItsDirectionAndDistanceAndATapClicks() {
        View tray = new View(RuntimeEnvironment.getApplication());
        tray.setOnClickListener(v -> events.add("click"));
        SwipeGestureListener listener = new SwipeGestureListener(tray.getContext()) {
            @Override public boolean onSwipe(SwipeDirection direction, float distance) {
                events.add(direction + " " + (int) distance);
                return true;
            }
            @Override public void onSwipeComplete(SwipeDirection direction) { events.add("done " + direction); }
        };

        touch(tray, listener, MotionEvent.ACTION_DOWN, 100f);
        touch(tray, listener, MotionEvent.ACTION_MOVE, 40f);
        touch(tray, listener, MotionEvent.ACTION_UP, 40f);
        touch(tray, listener, MotionEvent.ACTION_DOWN, 10f);
        touch(tray, listener, MotionEvent.ACTION_UP, 10f);

        assertEquals(List.of("SWIPE_LEFT 60", "done SWIPE_LEFT", "click"), events);
    }

    @Test
    public void aTapAfterACancelledDragClicks() {
        View tray = new View(RuntimeEnvironment.getApplication());
        tray.setOnClickListener(v -> events.add("click"));
        SwipeGestureListener listener = new SwipeGestureListener(tray.getContext()) {
            @Override public boolean onSwipe(SwipeDirection direction, float distance) { return true; }
            @Override public void onSwipeComplete(SwipeDirection direction) { events.add("done " + direction); }
        };

        touch(tray, listener, MotionEvent.ACTION_DOWN, 100f);
        touch(tray, listener, MotionEvent.ACTION_MOVE, 40f);
        touch(tray, listener, MotionEvent.ACTION_CANCEL, 40f);
        touch(tray, listener, MotionEvent.ACTION_DOWN, 10f);
        touch(tray, listener, MotionEvent.ACTION_UP, 10f);

        assertEquals(List.of("click"), events);
    }
}
