/*
 * Abstract holder built from a data-binding object: the binding's root view becomes the item view,
 * and the binding itself is kept privately.
 */
package app.list;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class DataBindingViewHolder extends BoundViewHolder {
    private final ViewDataBinding binding;

    public DataBindingViewHolder(ViewDataBinding viewBinding) {
        super(viewBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        this.binding = viewBinding;
    }

}
