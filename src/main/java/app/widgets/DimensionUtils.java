/*
 * Converts density-independent pixels to device pixels.
 */
package app.widgets;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class DimensionUtils {
    public static final int dpToPx(View view, float f) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The result is truncated, not rounded. For example, 10 dp at density 2.625 gives 26.25,
        // which becomes 26.
        return (int) (f * view.getResources().getDisplayMetrics().density);
    }
}
