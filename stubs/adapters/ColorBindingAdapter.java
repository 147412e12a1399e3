// Stand-in for the androidx data-binding runtime (not served): an R8 name of the colour
// converters that the bindings call.
package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

import androidx.databinding.adapters.Converters;

public final class ColorBindingAdapter {
    private ColorBindingAdapter() {
    }

    public static ColorDrawable toColorDrawable(int color) {
        return Converters.convertColorToDrawable(color);
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    public static ColorStateList getColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
