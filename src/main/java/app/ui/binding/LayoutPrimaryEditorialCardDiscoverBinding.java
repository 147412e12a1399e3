package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import app.ui.binding2.RootOnlyBinding;

/**
 * Binding of layout layout_primary_editorial_card_discover: it binds no views and has no variables.
 */
public class LayoutPrimaryEditorialCardDiscoverBinding extends RootOnlyBinding {
    public LayoutPrimaryEditorialCardDiscoverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
