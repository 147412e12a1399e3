package app.image2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a SizeConstraint to an ImageConstraints list. The $default variant fills in the step and
 * attempt count.
 */
public abstract class SizeConstraintKt {

    /**
     * Adds a size constraint with the given byte limit, quality step and attempt budget.
     */
    public static final void addSizeConstraint(ImageConstraints $this$size, long maxBytes, int step,
            int maxAttempts) {
        Intrinsics.checkParameterIsNotNull($this$size, "$this$size");
        // Mask 8 together with the passed 0 makes the constructor set minQuality to 10.
        $this$size.addConstraint((ImageConstraint) new SizeConstraint(maxBytes, step, maxAttempts, 0, 8, null));
    }

    /**
     * Mask bit 2 sets step to 10 and bit 4 sets maxAttempts to 10. The byte limit must always be
     * given.
     */
    public static void addSizeConstraint$default(ImageConstraints imageConstraints, long j, int i, int i2, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            i = 10;
        }
        if ((i3 & 4) != 0) {
            i2 = 10;
        }
        addSizeConstraint(imageConstraints, j, i, i2);
    }
}
