// Stand-in for a binding adapter that no data-binding library class has under its own name: the
// payment method row's binding calls applyStyle (always with no style) for a text appearance.
package adapters;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Applies a text appearance style when one is given. */
    public static void applyStyle(TextView view, Integer style) {
        if (style != null) {
            TextViewCompat.setTextAppearance(view, style);
        }
    }
}
