package app.core;

import android.content.Context;

import resources.Dimens;

/**
 * The space a scrolled page keeps free above its content.
 */
public final class SmoothScroller {
    private SmoothScroller() {
    }

    /** The top offset in whole pixels. */
    public static int getTopOffset(Context context) {
        return context.getResources().getDimensionPixelOffset(Dimens.top_offset);
    }
}
