package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import app.ui.binding2.RootOnlyBinding;

/**
 * Binding of layout item_extra_usage: it binds no views and has no variables.
 */
public class ItemExtraUsageBinding extends RootOnlyBinding {
    public ItemExtraUsageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
