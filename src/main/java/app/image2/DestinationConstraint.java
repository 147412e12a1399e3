package app.image2;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ensures the final constrained image resides at the requested destination file.
 */
public final class DestinationConstraint implements ImageConstraint {
    private final File destination;

    public DestinationConstraint(File destination) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        this.destination = destination;
    }

    @Override
    public boolean isSatisfied(File imageFile) {
        Intrinsics.checkParameterIsNotNull(imageFile, "imageFile");
        // Compares absolute paths, so a relative and an absolute path to the same file match.
        return Intrinsics.areEqual(imageFile.getAbsolutePath(), this.destination.getAbsolutePath());
    }

    @Override
    public File compress(File imageFile) {
        Intrinsics.checkParameterIsNotNull(imageFile, "imageFile");
        // Overwrites any existing destination, and the default buffer size (8 KiB) is used. The
        // returned file is the destination, which then satisfies isSatisfied.
        return FilesKt.copyTo(imageFile, destination, true, 8 * 1024);
    }
}
