// Stand-in for the androidx data-binding runtime (not served): an R8 name of the view adapters
// that the bindings call for android:background, android:padding and android:onClick.
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

public final class DrawableBindingAdapter {
    private DrawableBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewBindingAdapter.setBackground(view, drawable);
    }

    /** The same padding, in pixels rounded to whole ones, on all four sides. */
    public static void setPadding(View view, float padding) {
        int pixels = Math.round(padding);
        view.setPadding(pixels, pixels, pixels, pixels);
    }

    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        view.setOnClickListener(listener);
        view.setClickable(clickable);
    }
}
