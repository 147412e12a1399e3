/*
 * Image constraint that is satisfied when ImageStorage reports that no downsampling is needed for
 * maxWidth by maxHeight. Otherwise it decodes a downsampled bitmap and rewrites the file with
 * default format and quality.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.storage.ImageStorage;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ensures the resulting bitmap respects the configured width/height bounds.
 */
public final class ResolutionConstraint implements ImageConstraint {
    private final int maxHeight;
    private final int maxWidth;

    public ResolutionConstraint(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public boolean isSatisfied(File imageFile) {
        Intrinsics.checkParameterIsNotNull(imageFile, "imageFile");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image dimensions into options, without decoding the pixels, so the check
        // stays cheap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int sample = ImageStorage.calculateInSampleSize(options, this.maxWidth, this.maxHeight);
        // A sample size of 1 or less means no downsampling is needed, so the image already fits.
        return sample <= 1;
    }

    @Override
    public File compress(File imageFile) {
        Intrinsics.checkParameterIsNotNull(imageFile, "imageFile");
        BitmapFactory.Options options = ImageStorage.getSampleOptions(imageFile, this.maxWidth, this.maxHeight);
        Bitmap bitmap = ImageStorage.decodeSampledBitmap(imageFile, options);
        // Mask 12 is 4 plus 8, so the format and the quality both take the writer's defaults. Only
        // the file and the bitmap are passed.
        return ImageStorage.writeBitmap$default(imageFile, bitmap, (Bitmap.CompressFormat) null, 0, 12, (Object) null);
    }
}
