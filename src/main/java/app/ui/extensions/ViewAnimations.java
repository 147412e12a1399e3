/*
 * Two entry animations for a view, each making it visible before it starts: a fade loaded from an
 * animation resource and a vertical slide.
 */
package app.ui.extensions;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import kotlin.jvm.internal.Intrinsics;

import resources.AttrIds;

public abstract class ViewAnimations {

    public static final void fadeIn(View $this$fadeIn) {
        Intrinsics.checkNotNullParameter($this$fadeIn, "<this>");
        $this$fadeIn.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation($this$fadeIn.getContext(), AttrIds.showAnimation);
        $this$fadeIn.startAnimation(animation);
    }

    public static final void slideIn(View $this$slideIn, long duration) {
        Intrinsics.checkNotNullParameter($this$slideIn, "<this>");
        $this$slideIn.setVisibility(View.VISIBLE);
        // Starts one view height below its place and moves to zero offset; a view not yet laid out
        // has height 0 and does not move.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, (float) $this$slideIn.getHeight(), 0.0F);
        animation.setDuration(duration);
        // Keeps the end position applied once the animation finishes.
        animation.setFillAfter(true);
        $this$slideIn.startAnimation(animation);
    }

}
