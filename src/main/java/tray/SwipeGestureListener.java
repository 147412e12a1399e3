/*
 * Turns touch events into horizontal swipe callbacks. onTouch feeds each event to a lazily built
 * GestureDetectorCompat that calls back into this same object. onScroll reports the horizontal
 * distance and direction to onSwipe and records that a drag happened. When the finger lifts after
 * a drag, onSwipeComplete gets the last direction; a lift without a drag performs a click. onDown
 * clears the drag flag at the start of each gesture.
 */
package tray;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private final Lazy detector;
    private SwipeDirection direction;
    private boolean scrolled;

    public enum SwipeDirection {
        SWIPE_RIGHT,
        SWIPE_LEFT
    }

    public abstract boolean onSwipe(SwipeDirection swipeDirection, float f);

    public abstract void onSwipeComplete(SwipeDirection swipeDirection);

    public SwipeGestureListener(Context context) {
        super();
        this.direction = SwipeDirection.SWIPE_RIGHT;
        // The detector is created on the first touch, with this object as its listener.
        this.detector = LazyKt.lazy(() -> new GestureDetectorCompat(context, this));
    }

    private final GestureDetectorCompat getDetector() {
        return (GestureDetectorCompat) this.detector.getValue();
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // A new gesture starts without a drag, even if the previous one was cancelled mid-drag.
        this.scrolled = false;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Measured from the gesture's down event, so the distance is cumulative. Example: down at
        // x=100 and moving to 160 gives 60 right; moving back to 90 gives 10 left.
        float x = motionEvent2.getX() - motionEvent.getX();
        // No horizontal movement returns false and leaves the drag flag unchanged.
        if (!(Math.abs(x) > ((float) 0))) {
            return false;
        }
        this.scrolled = true;
        if (x > ((float) 0)) {
            this.direction = SwipeDirection.SWIPE_RIGHT;
            return onSwipe(this.direction, Math.abs(x));
        }
        this.direction = SwipeDirection.SWIPE_LEFT;
        return onSwipe(this.direction, Math.abs(x));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled;
        boolean detected = getDetector().onTouchEvent(motionEvent);
        // Action 1 is ACTION_UP; an up event reaches the click-or-complete branches only when the
        // detector reports it unhandled.
        if (detected || motionEvent.getAction() != 1) {
            handled = detected;
        } else if (!this.scrolled) {
            handled = view.performClick();
        } else {
            handled = detected;
            // The drag flag is cleared before the callback runs.
            this.scrolled = false;
            onSwipeComplete(this.direction);
        }
        return handled;
    }
}
