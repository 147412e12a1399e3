/*
 * Zero-argument lambda that OffsetSmoothScroller wraps in lazy to read the Dimens.scrollOffset
 * dimension, in pixels, from resources once.
 */
package app.dashboard4;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import resources.Dimens;

final class ScrollOffsetProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    final Context context;

    ScrollOffsetProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Integer invoke() {
        float dimension = this.context.getResources().getDimension(Dimens.scrollOffset);
        // The int cast truncates, so 40.75 px becomes 40.
        return (int) dimension;
    }
}
