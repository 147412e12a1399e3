// Stand-in for the androidx data-binding runtime (not served): the view adapters that generated
// bindings call for android:background, android:padding, android:paddingLeft and android:onClick
// with android:clickable.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** The same padding, in pixels rounded to whole ones, on all four sides. */
    public static void setPadding(View view, float padding) {
        int pixels = Math.round(padding);
        view.setPadding(pixels, pixels, pixels, pixels);
    }

    public static void setPaddingLeft(View view, float padding) {
        view.setPadding(Math.round(padding), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        view.setOnClickListener(listener);
        view.setClickable(clickable);
    }
}
