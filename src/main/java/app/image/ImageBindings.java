package app.image;

import androidx.appcompat.widget.AppCompatImageView;

import rp.Intrinsics;

public final class ImageBindings {
    public static final ImageBindings INSTANCE = new ImageBindings();

    private ImageBindings() {
    }

    /**
     * Static entry point. resId is passed to setImageResource unchanged.
     */
    public static final void setImageResId(AppCompatImageView imageView, int resId) {
        Intrinsics.g(imageView, "imageView");
        imageView.setImageResource(resId);
    }
}
