/*
 * Rotates a chevron ImageView with a timed animation: collapse turns it to 0 degrees, expand turns
 * it to -180, and nothing starts when the view already sits at the target.
 */
package app.ui.extensions;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChevronAnimations {

    public static final void rotateChevron(
            ImageView $this$rotateChevron,
            long duration,
            boolean collapse
    ) {
        Intrinsics.checkNotNullParameter($this$rotateChevron, "<this>");
        // The int cast truncates, so a rotation left at -179.6 reads as -179 and still animates to
        // -180.
        if (collapse &&
                (int) $this$rotateChevron.getRotation() != 0) {
            $this$rotateChevron.animate().rotation(0.0F)
                    .setDuration(duration)
                    .start();
        } else if (!collapse &&
                (int) $this$rotateChevron.getRotation() != -180) {
            $this$rotateChevron.animate().rotation(-180.0F)
                    .setDuration(duration)
                    .start();
        }
    }

}
