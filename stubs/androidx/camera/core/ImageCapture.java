// Stand-in for CameraX (not served here; the machine has no camera): a capture writes a plain grey
// JPEG (at the set quality) to the output file, as a picture of the plain preview, and reports its
// URI on the given executor; a write that fails is reported to onError.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    private final int jpegQuality;

    private ImageCapture(int jpegQuality) {
        this.jpegQuality = jpegQuality;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        try (OutputStream out = new FileOutputStream(options.file)) {
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            picture.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
            Uri savedUri = Uri.fromFile(options.file);
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(savedUri)));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Cannot write " + options.file, e)));
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        private int jpegQuality = 95;
        private int targetRotation;

        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setJpegQuality(int jpegQuality) {
            this.jpegQuality = jpegQuality;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public ImageCapture build() {
            ImageCapture imageCapture = new ImageCapture(jpegQuality);
            imageCapture.setTargetRotation(targetRotation);
            return imageCapture;
        }
    }
}
