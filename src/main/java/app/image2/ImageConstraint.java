package app.image2;

import java.io.File;

/**
 * Describes a reusable constraint for the final destination image file.
 */
public interface ImageConstraint {

    /**
     * Returns true when the image file satisfies this constraint and no more
     * compression should run.
     */
    boolean isSatisfied(File imageFile);

    /**
     * Compresses the image file toward this constraint and returns the resulting file.
     */
    File compress(File imageFile);
}
