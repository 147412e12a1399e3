package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import app.ui.binding2.RootOnlyBinding;

/**
 * Binding of layout layout_display_options: it binds no views and has no variables.
 */
public class LayoutDisplayOptionsBinding extends RootOnlyBinding {
    public LayoutDisplayOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
