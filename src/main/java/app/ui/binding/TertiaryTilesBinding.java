package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import app.ui.binding2.RootOnlyBinding;

/**
 * Binding of layout layout_edit_small_tiles_fragment: it binds no views and has no variables.
 */
public class TertiaryTilesBinding extends RootOnlyBinding {
    public TertiaryTilesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
