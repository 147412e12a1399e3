/*
 * Appends a DestinationConstraint for the given file to the end of an ImageConstraints list.
 */
package app.image2;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class DestinationConstraintKt {
    public static final void addDestinationConstraint(ImageConstraints $this$destination, File destination) {
        Intrinsics.checkParameterIsNotNull($this$destination, "$this$destination");
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        $this$destination.addConstraint((ImageConstraint) new DestinationConstraint(destination));
    }
}
