package app.ext;

import android.content.Context;
import android.view.View;

import animation.AnimationLoader;
import animation.AnimationType;
import kotlin.jvm.internal.Intrinsics;

/**
 * View helpers that read a view's absolute screen position and start a predefined animation on it
 * through an AnimationLoader.
 */
public abstract class ViewExtKt {
    public static final int getScreenX(View $this$screenX) {
        Intrinsics.checkNotNullParameter($this$screenX, "<this>");
        int[] xy = new int[2];
        // getLocationOnScreen fills the array with the x and y of the view's top-left corner, in
        // screen pixels. Index 0 holds x.
        $this$screenX.getLocationOnScreen(xy);
        return xy[0];
    }

    public static final int getScreenY(View $this$screenY) {
        Intrinsics.checkNotNullParameter($this$screenY, "<this>");
        int[] xy = new int[2];
        $this$screenY.getLocationOnScreen(xy);
        // Index 1 of the filled array holds the y coordinate.
        return xy[1];
    }

    public static final void startAnimation(View $this$startAnimation, AnimationType animationType) {
        Intrinsics.checkNotNullParameter($this$startAnimation, "<this>");
        Intrinsics.checkNotNullParameter(animationType, "type");
        // A new loader is created on every call. The animation is built from the view's own
        // context.
        AnimationLoader animationLoader = new AnimationLoader();
        Context context = $this$startAnimation.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        $this$startAnimation.startAnimation(animationLoader.loadAnimation(context, animationType));
    }
}
