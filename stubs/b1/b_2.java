// Stand-in for the R8-renamed data-binding Converters: a = convertColorToColorStateList,
// b = convertColorToDrawable.
package b1;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

import androidx.databinding.adapters.Converters;

public final class b_2 {
    private b_2() {}

    public static ColorStateList a(int color) {
        return ColorStateList.valueOf(color);
    }

    public static ColorDrawable b(int color) {
        return Converters.convertColorToDrawable(color);
    }
}
