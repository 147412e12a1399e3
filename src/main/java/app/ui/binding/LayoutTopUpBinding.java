package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import app.ui.binding2.RootOnlyBinding;

/**
 * Binding of layout layout_top_up: it binds no views and has no variables.
 */
public class LayoutTopUpBinding extends RootOnlyBinding {
    public LayoutTopUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
