/*
 * Image constraint that re-encodes the file at a falling quality until it fits within maxBytes. It
 * is also satisfied once its attempt budget is spent, whatever the size. attempts is per-instance
 * state that compress increments and isSatisfied reads.
 */
package app.image2;

import android.graphics.Bitmap;

import app.storage.ImageStorage;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Continues to compress an image until it is below [maxBytes] or the attempt budget is exhausted.
 */
public final class SizeConstraint implements ImageConstraint {
    /**
     * Counts compress calls. It is never reset, so a reused instance carries its count over to the
     * next image.
     */
    private int attempts;
    private final long maxBytes;
    private final int maxAttempts;
    private final int minQuality;
    private final int step;

    public SizeConstraint(long maxBytes, int step, int maxAttempts, int minQuality) {
        this.maxBytes = maxBytes;
        this.step = step;
        this.maxAttempts = maxAttempts;
        this.minQuality = minQuality;
    }

    public SizeConstraint(long maxBytes, int step, int maxAttempts, int minQuality, int mask,
            DefaultConstructorMarker marker) {
        // Mask bits 2, 4 and 8 replace step, maxAttempts and minQuality with 10. maxBytes is never
        // defaulted.
        this(maxBytes, (mask & 2) != 0 ? 10 : step, (mask & 4) != 0 ? 10 : maxAttempts,
                (mask & 8) != 0 ? 10 : minQuality);
    }

    @Override
    public boolean isSatisfied(File imageFile) {
        Intrinsics.checkParameterIsNotNull(imageFile, "imageFile");
        // The attempt clause caps the number of compressions at maxAttempts, even when the size
        // limit is never reached.
        return (imageFile.length() <= this.maxBytes) || (this.attempts >= this.maxAttempts);
    }

    @Override
    public File compress(File imageFile) {
        Intrinsics.checkParameterIsNotNull(imageFile, "imageFile");
        this.attempts += 1;
        // Quality drops by one step per attempt. With step 10, attempt 1 gives 90 and attempt 3
        // gives 70. Attempt 10 gives 0, which is raised to minQuality.
        int targetQuality = 100 - (this.attempts * this.step);
        if (targetQuality < this.minQuality) {
            targetQuality = this.minQuality;
        }

        // Decodes the current file, so each pass re-encodes the previous pass's output.
        Bitmap bitmap = ImageStorage.decodeBitmap(imageFile);
        // Mask 4 defaults only the format, so the computed targetQuality is used.
        return ImageStorage.writeBitmap$default(imageFile, bitmap, (Bitmap.CompressFormat) null, targetQuality, 4, (Object) null);
    }
}
