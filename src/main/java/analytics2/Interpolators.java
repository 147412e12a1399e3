/*
 * Holds one shared instance that builds cubic Bezier easing curves for Android animations.
 */
package analytics2;

import android.view.animation.Interpolator;

import kotlin.jvm.internal.Intrinsics;

public final class Interpolators {
    public static final analytics2.Interpolators INSTANCE;

    private Interpolators() {
    }

    public final Interpolator createInterpolator() {
        // Control points (0.42, 0) and (0.1, 1) give a curve that starts slowly and settles gently
        // into its end value.
        Interpolator interpolator = androidx.core.view.animation.PathInterpolatorCompat.create(0.42F, 0.0F, 0.1F, 1.0F);
        Intrinsics.checkNotNullExpressionValue(interpolator, "create(controlX1, controlY1, controlX2, controlY2)");
        return interpolator;
    }

    static {
        analytics2.Interpolators instance = new analytics2.Interpolators();
        INSTANCE = instance;
    }
}
