// Stand-in for the R8-renamed data-binding ViewBindingAdapter: b = setBackground.
package b1;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

public final class f_2 {
    private f_2() {}

    public static void b(View view, Drawable drawable) {
        ViewBindingAdapter.setBackground(view, drawable);
    }
}
