package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for layout_my_plans_shimmering; ShimmerBinding2 holds its one view.
 */
public abstract class ShimmerBindingBase extends ViewDataBinding {

    protected ShimmerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
