// Stand-in for the data-binding TextViewBindingAdapter under the name the bindings import: setText and
// setRadioButtonLabel (the button's label) both set a TextView's text as e_2.d does.
package b1;

import android.widget.TextView;

public final class BindingAdapters {
    private BindingAdapters() {}

    public static void setText(TextView view, CharSequence text) {
        e_2.d(view, text);
    }

    public static void setRadioButtonLabel(TextView view, CharSequence label) {
        e_2.d(view, label);
    }
}
