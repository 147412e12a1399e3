/*
 * Image constraint that downsamples the file toward maxWidth by maxHeight and rewrites it in the
 * given format and quality. It reports itself satisfied only after its compress has run once.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.storage.ImageStorage;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compresses images to target a maximum dimension and format/quality pair.
 */
public final class FormatConstraint implements ImageConstraint {
    /**
     * False until compress finishes. After that, isSatisfied returns true for any file, so one
     * instance compresses only once.
     */
    private boolean compressed;
    private final int maxHeight;
    private final Bitmap.CompressFormat format;
    private final int quality;
    private final int maxWidth;

    public FormatConstraint(int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality) {
        Intrinsics.checkParameterIsNotNull(format, "format");
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public boolean isSatisfied(File imageFile) {
        Intrinsics.checkParameterIsNotNull(imageFile, "imageFile");
        return this.compressed;
    }

    @Override
    public File compress(File imageFile) {
        Intrinsics.checkParameterIsNotNull(imageFile, "imageFile");
        // Decode options for the width and height bounds come from ImageStorage. The decoded
        // bitmap is then written back in format at quality.
        BitmapFactory.Options options = ImageStorage.getSampleOptions(imageFile, this.maxWidth, this.maxHeight);
        Bitmap bitmap = ImageStorage.decodeSampledBitmap(imageFile, options);
        File file = ImageStorage.writeBitmap(imageFile, bitmap, this.format, this.quality);
        // Set only after writeBitmap returns. If decoding or writing throws, the flag stays false.
        this.compressed = true;
        return file;
    }
}
