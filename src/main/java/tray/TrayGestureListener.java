package tray;

import android.content.Context;

import qp.Function1;
import qp.o_2;

import rp.Intrinsics;

/**
 * Bridges swipe callbacks to optional lambdas. With no action callback, every swipe is reported as
 * not handled.
 */
public final class TrayGestureListener extends SwipeGestureListener {
    final o_2 actionCallback;

    final Function1 completeCallback;

    TrayGestureListener(o_2 actionCallback, Function1 completeCallback, Context context) {
        super(context);
        this.actionCallback = actionCallback;
        this.completeCallback = completeCallback;
        Intrinsics.f(context, "context");
    }

    @Override
    public boolean onSwipe(SwipeGestureListener.SwipeDirection direction, float f) {
        Intrinsics.g(direction, "direction");
        o_2 actionCallback = this.actionCallback;
        if (actionCallback == null) {
            return false;
        }
        // A null result from the callback counts as not handled, just like a missing callback.
        Boolean bool = (Boolean) actionCallback.n(direction, Float.valueOf(f));
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }

    @Override
    public void onSwipeComplete(SwipeGestureListener.SwipeDirection direction) {
        Intrinsics.g(direction, "direction");
        Function1 function1 = this.completeCallback;
        if (function1 == null) {
            return;
        }
        function1.invoke(direction);
    }
}
