// Stand-in for the R8-renamed data-binding ImageViewBindingAdapter: a = setImageDrawable.
package b1;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.adapters.ImageViewBindingAdapter;

public final class c_2 {
    private c_2() {}

    public static void a(ImageView view, Drawable drawable) {
        ImageViewBindingAdapter.setImageDrawable(view, drawable);
    }
}
