package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import app.ui.binding2.RootOnlyBinding;

/**
 * Binding of layout layout_auto_payment: it binds no views and has no variables.
 */
public class ListBinding2 extends RootOnlyBinding {
    public ListBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
