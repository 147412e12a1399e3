package app.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap reading and writing for the image constraints of app.image2.
 */
public final class ImageStorage {

    private ImageStorage() {
    }

    /**
     * The largest power of two that keeps both halved sides at or above the requested size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        while (halfHeight / sample >= reqHeight && halfWidth / sample >= reqWidth) {
            sample *= 2;
        }
        return sample;
    }

    /** Reads the bounds of the file and gives options that decode it sampled to the size. */
    public static BitmapFactory.Options getSampleOptions(File imageFile, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return options;
    }

    public static Bitmap decodeSampledBitmap(File imageFile, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
    }

    public static Bitmap decodeBitmap(File imageFile) {
        return BitmapFactory.decodeFile(imageFile.getAbsolutePath());
    }

    /**
     * Replaces the file with the bitmap in the given format; a format other than the file's own
     * goes to a file of the same name with that format's extension.
     */
    public static File writeBitmap(File imageFile, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        File result = imageFile;
        if (format != formatOf(imageFile)) {
            String path = imageFile.getAbsolutePath();
            int dot = path.lastIndexOf('.');
            result = new File((dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path) + "." + extensionOf(format));
        }
        imageFile.delete();
        try (OutputStream out = new FileOutputStream(result)) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** Mask bit 4 keeps the file's own format, bit 8 gives quality 100. */
    public static File writeBitmap$default(File imageFile, Bitmap bitmap, Bitmap.CompressFormat format, int quality, int mask, Object marker) {
        return writeBitmap(imageFile, bitmap, (mask & 4) != 0 ? formatOf(imageFile) : format, (mask & 8) != 0 ? 100 : quality);
    }

    private static Bitmap.CompressFormat formatOf(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        }
        return name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
    }

    private static String extensionOf(Bitmap.CompressFormat format) {
        return format == Bitmap.CompressFormat.PNG ? "png" : format == Bitmap.CompressFormat.JPEG ? "jpg" : "webp";
    }
}
