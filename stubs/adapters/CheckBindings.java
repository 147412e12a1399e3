// Stand-in for the androidx data-binding runtime (not served): an R8 name of the compound-button
// adapters that the bindings call for android:checked and its two-way listener.
package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.h_2;

public final class CheckBindings {
    private CheckBindings() {
    }

    /** Sets the checked state unless the button already has it, so no change event repeats. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener, InverseBindingListener checkedAttrChanged) {
        if (checkedAttrChanged == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((button, checked) -> {
            if (listener != null) {
                listener.onCheckedChanged(button, checked);
            }
            checkedAttrChanged.onChange();
        });
    }

    /** The same, for bindings that hold the change listener under its R8 name. */
    public static void setCheckedListener(CompoundButton view, CompoundButton.OnCheckedChangeListener listener, h_2 checkedAttrChanged) {
        setListeners(view, listener, checkedAttrChanged == null ? null : checkedAttrChanged::a);
    }
}
