/*
 * Static helper that fills an AutoCompleteTextView's suggestions from a string array through an
 * ArrayAdapter using the dropdown_item layout.
 */
package app.address;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import resources.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public abstract class DropdownBinder {
    public static final void setDropdownItems(AutoCompleteTextView textDropdown, String[] items) {
        Intrinsics.checkNotNullParameter(textDropdown, "textDropdown");
        // A null array leaves the current adapter untouched.
        if (items != null) {
            textDropdown.setAdapter(new ArrayAdapter(textDropdown.getContext(), LayoutIds.dropdown_item, items));
        }
    }
}
