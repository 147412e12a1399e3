// Stand-in for the androidx data-binding runtime (not served): an R8 name of the view adapters
// that the bindings call for android:background and android:onClick with android:clickable.
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        DrawableBindingAdapter.setBackground(view, drawable);
    }

    public static void setClickEnabled(View view, View.OnClickListener listener, boolean clickable) {
        DrawableBindingAdapter.setOnClick(view, listener, clickable);
    }
}
