package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for delete_address_error_layout; ActionButtonBinding2 holds its
 * views, none of which has an id.
 */
public abstract class ActionButtonBindingBase extends ViewDataBinding {

    protected ActionButtonBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
