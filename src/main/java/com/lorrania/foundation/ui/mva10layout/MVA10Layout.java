package com.lorrania.foundation.ui.mva10layout;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * Helpers of the foundation's layouts, under the names that the bindings call.
 */
public final class MVA10Layout {
    private MVA10Layout() {
    }

    /** Tints the image with a colour resource. */
    public static void d(ImageView imageView, int colorRes) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), colorRes)));
    }
}
