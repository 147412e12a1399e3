/*
 * Adds a FormatConstraint to an ImageConstraints list. The $default variant fills in any omitted
 * arguments.
 */
package app.image2;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public abstract class FormatConstraintKt {
    public static final void addFormatConstraint(ImageConstraints $this$default,
            int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality) {
        Intrinsics.checkParameterIsNotNull($this$default, "$this$default");
        Intrinsics.checkParameterIsNotNull(format, "format");
        $this$default.addConstraint((ImageConstraint) new FormatConstraint(maxWidth, maxHeight, format, quality));
    }

    /**
     * Each mask bit marks an omitted argument: 1 sets width 612, 2 sets height 816, 4 sets JPEG
     * and 8 sets quality 80. For example, mask 9 defaults the width and quality and keeps the
     * caller's height and format.
     */
    public static void addFormatConstraint$default(ImageConstraints imageConstraints, int i, int i2, Bitmap.CompressFormat compressFormat, int i3, int i4, Object obj) {
        if ((i4 & 1) != 0) {
            i = 612;
        }
        if ((i4 & 2) != 0) {
            i2 = 816;
        }
        if ((i4 & 4) != 0) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        if ((i4 & 8) != 0) {
            i3 = 80;
        }
        addFormatConstraint(imageConstraints, i, i2, compressFormat, i3);
    }
}
