// Stand-in for the data-binding CompoundButtonBindingAdapter under the name the radio bindings import:
// setCheckedState = setChecked (see a_2).
package b1;

import android.widget.CompoundButton;

public final class CheckBindings {
    private CheckBindings() {}

    public static void setCheckedState(CompoundButton view, boolean checked) {
        a_2.a(view, checked);
    }
}
