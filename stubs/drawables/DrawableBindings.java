// Stand-in for the data-binding runtime (not served): an R8 name of the adapter that the bindings
// call to set a view's drawable, which is its background.
package drawables;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

public final class DrawableBindings {
    private DrawableBindings() {
    }

    public static void setDrawable(View view, Drawable drawable) {
        ViewBindingAdapter.setBackground(view, drawable);
    }
}
