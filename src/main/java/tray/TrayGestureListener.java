/*
 * Bridges the swipe events of SwipeGestureListener to two optional callbacks. The action callback
 * receives the direction and a float, and its Boolean result decides whether the swipe is handled.
 * The completion callback is told only the direction.
 */
package tray;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class TrayGestureListener extends SwipeGestureListener {
    /**
     * Receives the direction and a boxed float; a null callback makes every swipe unhandled.
     */
    final Function2 actionCallback;

    final Function1 completeCallback;

    TrayGestureListener(Function2 actionCallback, Function1 completeCallback, Context context) {
        super(context);
        this.actionCallback = actionCallback;
        this.completeCallback = completeCallback;
        // The context is checked only after super(context) has already received it.
        Intrinsics.checkNotNullExpressionValue(context, "context");
    }

    @Override
    public boolean onSwipe(SwipeGestureListener.SwipeDirection direction, float f) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        Function2 actionCallback = this.actionCallback;
        if (actionCallback == null) {
            return false;
        }
        Boolean bool = (Boolean) actionCallback.invoke(direction, Float.valueOf(f));
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }

    @Override
    public void onSwipeComplete(SwipeGestureListener.SwipeDirection direction) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        Function1 function1 = this.completeCallback;
        if (function1 == null) {
            return;
        }
        function1.invoke(direction);
    }
}
