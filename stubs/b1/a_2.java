// Stand-in for the R8-renamed data-binding CompoundButtonBindingAdapter: a = setChecked, which sets
// the state only when it differs so no listener fires for nothing; b = setListeners.
package b1;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

import adapters.CheckBindings;

public final class a_2 {
    private a_2() {}

    public static void a(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void b(CompoundButton view, CompoundButton.OnCheckedChangeListener listener, InverseBindingListener checkedAttrChanged) {
        CheckBindings.setListeners(view, listener, checkedAttrChanged);
    }
}
