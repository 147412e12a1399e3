// Stand-in for the androidx data-binding runtime (not served): an R8 name of the image adapter
// that the bindings call for android:src.
package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.adapters.ImageViewBindingAdapter;

public final class DrawableBindingAdapters {
    private DrawableBindingAdapters() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        ImageViewBindingAdapter.setImageDrawable(view, drawable);
    }
}
