/*
 * Smooth scroller for a RecyclerView that snaps the target view to the start, leaves a pixel gap
 * before it, and moves at a density-independent speed; the gap is read from resources lazily on
 * first use.
 */
package app.dashboard4;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class OffsetSmoothScroller extends LinearSmoothScroller {
    private final float millisecondsPerInch;
    private final kotlin.Lazy offsetPixels$delegate;

    public OffsetSmoothScroller(Context context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.millisecondsPerInch = 140.0F;
        this.offsetPixels$delegate = kotlin.LazyKt.lazy(new ScrollOffsetProvider(context));
    }

    private final int getOffsetPixels() {
        kotlin.Lazy delegate = this.offsetPixels$delegate;
        return (Integer) delegate.getValue();
    }

    @Override
    protected int getVerticalSnapPreference() {
        return -1;
    }

    // Shifts the view start so the snapped view keeps the offset from the box start.
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        int offset = this.getOffsetPixels();
        // With snap preference -1 (SNAP_TO_START) the parent returns boxStart minus the passed
        // start; e.g. boxStart 0, viewStart 500, offset 40 gives -460, leaving the view 40 px
        // below the box start.
        int result = super.calculateDtToFit(viewStart - offset, viewEnd, boxStart, boxEnd, snapPreference);
        return result;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Milliseconds per pixel: at 420 dpi, 140 / 420 gives about 0.33 ms for each pixel.
        return this.millisecondsPerInch / (float) displayMetrics.densityDpi;
    }
}
