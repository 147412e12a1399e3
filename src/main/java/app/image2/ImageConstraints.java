/*
 * Ordered, growable list of ImageConstraint objects that callers add to and read back.
 */
package app.image2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageConstraints {
    /**
     * Keeps insertion order and allows duplicates. getConstraints returns this live list, not a
     * copy.
     */
    private final List<ImageConstraint> constraints = new ArrayList<ImageConstraint>();

    public final void addConstraint(ImageConstraint constraint) {
        Intrinsics.checkParameterIsNotNull(constraint, "constraint");
        this.constraints.add(constraint);
    }

    public final List<ImageConstraint> getConstraints() {
        return this.constraints;
    }
}
