package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout_tertiary_locked_component_entry layout, which the foundation mapper builds: the layout binds no variable
 * and names no view, so only its root is mapped.
 */
public class LayoutTertiaryLockedComponentEntryBinding extends RootOnlyBinding {

    public LayoutTertiaryLockedComponentEntryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
