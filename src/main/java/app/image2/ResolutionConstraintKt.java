/*
 * Appends a ResolutionConstraint with the given width and height bounds to an ImageConstraints
 * list.
 */
package app.image2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResolutionConstraintKt {
    public static final void addResolutionConstraint(ImageConstraints $this$resolution, int maxWidth, int maxHeight) {
        Intrinsics.checkParameterIsNotNull($this$resolution, "$this$resolution");
        $this$resolution.addConstraint(new ResolutionConstraint(maxWidth, maxHeight));
    }
}
