package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout_secondary_locked_component_entry layout, which the foundation mapper builds: the layout binds no variable
 * and names no view, so only its root is mapped.
 */
public class LayoutSecondaryLockedComponentEntryBinding extends RootOnlyBinding {

    public LayoutSecondaryLockedComponentEntryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
