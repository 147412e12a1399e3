/*
 * Static helper that checks the AppCompatImageView argument for null and then sets the given
 * drawable resource id on it.
 */
package app.image;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageBindings {
    public static final ImageBindings INSTANCE = new ImageBindings();

    private ImageBindings() {
    }

    public static final void setImageResId(AppCompatImageView imageView, int resId) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        imageView.setImageResource(resId);
    }
}
