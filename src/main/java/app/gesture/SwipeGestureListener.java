/*
 * Maps a fling to one of four directions and hands it to the subclass through onSwipe. onFling
 * takes the start and end points of its two motion events, angleBetween turns their offset into
 * degrees with y pointing up, and SwipeDirection.Companion.fromAngle picks a 90-degree sector
 * centred on an axis. The fling velocities are not used.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public enum SwipeDirection {
        UP,
        DOWN,
        LEFT,
        RIGHT;

        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        public static final class Companion {
            private Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

            private final boolean isInRange(double degree, float lower, float upper) {
                return degree >= ((double) lower) && degree < ((double) upper);
            }

            /**
             * Each sector includes its lower bound and excludes its upper one, so 45 gives UP, 135
             * LEFT, 225 DOWN and 315 RIGHT. LEFT is the fallback and covers [135, 225) as well as
             * any value outside [0, 360), NaN included.
             */
            public final SwipeDirection fromAngle(double degree) {
                if (isInRange(degree, 45.0f, 135.0f)) {
                    return SwipeDirection.UP;
                }
                // RIGHT straddles zero, so it needs two ranges.
                if (isInRange(degree, 0.0f, 45.0f) || isInRange(degree, 315.0f, 360.0f)) {
                    return SwipeDirection.RIGHT;
                }
                if (isInRange(degree, 225.0f, 315.0f)) {
                    return SwipeDirection.DOWN;
                }
                return SwipeDirection.LEFT;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Subclasses react to the detected direction here, and the value they return becomes onFling's
     * result.
     */
    public abstract boolean onSwipe(SwipeDirection direction);

    // Angle in degrees within [0, 360), measured with the screen's y axis pointing up.
    private final double angleBetween(float x1, float y1, float x2, float y2) {
        // After conversion atan2 lies in [-180, 180] degrees, and adding pi and then 180 degrees
        // adds a full turn, so the modulo only lifts negative angles. Example: moving from screen
        // (0,0) to (0,100) is a downward move, atan2(-100, 0) is -90 degrees, and (-90 + 360) %
        // 360 = 270 gives DOWN. Equal points give atan2(0, 0) = 0, which is RIGHT.
        return ((((Math.atan2((double) (y1 - y2), (double) (x2 - x1)) + 3.141592653589793d) * 180.0d) / 3.141592653589793d) + 180.0d) % 360.0d;
    }

    private final SwipeDirection directionBetween(float x1, float y1, float x2, float y2) {
        return SwipeDirection.Companion.fromAngle(angleBetween(x1, y1, x2, y2));
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // GestureDetector reads this return value as whether the fling was consumed.
        return onSwipe(directionBetween(e1.getX(), e1.getY(), e2.getX(), e2.getY()));
    }
}
