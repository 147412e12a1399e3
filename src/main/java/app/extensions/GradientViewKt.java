/*
 * Builds a square-cornered two-color gradient from color strings and an orientation name, then
 * sets it as an image view's background. Errors such as a color string Color.parseColor rejects
 * are caught and logged. In that case the background is not set.
 */
package app.extensions;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.Logger2;

public abstract class GradientViewKt {
    public static final void setGradientBackground(AppCompatImageView appCompatImageView, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(appCompatImageView, "<this>");
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(0.0f);
            // Colors are set only when both strings are non-empty; if either is missing, the
            // drawable gets no colors.
            if (!(str == null || str.length() == 0) && str2 != null && str2.length() != 0) {
                gradientDrawable.setColors(new int[]{Color.parseColor(str), Color.parseColor(str2)});
            }
            // With no orientation given, the drawable keeps the orientation its constructor chose.
            if (str3 != null && str3.length() != 0) {
                // Names are compared ignoring case; an unrecognized name falls back to
                // left-to-right.
                if (StringsKt.equals(str3, "horizontal", true)) {
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                } else if (StringsKt.equals(str3, "vertical", true)) {
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                } else if (StringsKt.equals(str3, "topRightBottomLeft", true)) {
                    // The gradient runs from bottom-left to top-right.
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
                } else if (StringsKt.equals(str3, "topLeftBottomRight", true)) {
                    // The gradient runs from bottom-right to top-left.
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.BR_TL);
                } else {
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                }
            }
            appCompatImageView.setBackground(gradientDrawable);
        } catch (Throwable e) {
            String localizedMessage = e.getLocalizedMessage();
            Logger2.logChannel.warn("TextViewExtension: method format() failer with error: " + localizedMessage);
        }
    }
}
