/*
 * Static helpers that turn pull progress into fade levels and check overlay coordinates. The first
 * background child fades out over the first half of the progress, and the foreground children fade
 * in over the second half.
 */
package app.pull.overlay;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.ui.extensions.ViewGroupAnimationsKt;

import resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public abstract class MotionUtils {

    public static final void setFirstChildAlpha(float p, ViewGroup viewGroup) {
        // Linear fade from 1 at progress 0 down to 0 at 0.5; for example, 0.25 gives 2 × 0.25 =
        // 0.5. Above 0.5 the alpha is clamped to 0.
        float alpha = 2.0F * (1.0F - p - 0.5F);
        if (p > 0.5F) {
            alpha = 0.0F;
        }

        View child;
        if (viewGroup == null) {
            child = null;
        } else {
            child = viewGroup.getChildAt(0);
        }

        if (child != null) {
            child.setAlpha(alpha);
        }

    }

    public static final void setGroupProgress(float p, ViewGroup viewGroup) {
        // Mirror of the fade above: 0 up to progress 0.5, then linear, so 0.75 gives 0.5 and 1
        // gives 1.
        float scale = (p - 0.5F) * 2;
        if (p < 0.5F) {
            scale = 0.0F;
        }

        if (viewGroup != null) {
            ViewGroupAnimationsKt.setChildrenAlpha(viewGroup, scale, ViewIds.fade_view);
        }

    }

    public static final int getDimensionOffset(int dimensionId, MotionLayout animationOverlay) {
        Intrinsics.checkNotNullParameter(animationOverlay, "animationOverlay");
        return animationOverlay.getContext().getResources().getDimensionPixelOffset(dimensionId);
    }

    /**
     * A coordinate of exactly 0.0 on either axis, start or end, makes this true.
     */
    public static final boolean isAnyZero(float startX, float endX, float startY, float endY) {
        boolean anyZero = false;
        if (startX == 0.0F || endX == 0.0F || startY == 0.0F || endY == 0.0F) {
            anyZero = true;
        }
        return anyZero;
    }
}
