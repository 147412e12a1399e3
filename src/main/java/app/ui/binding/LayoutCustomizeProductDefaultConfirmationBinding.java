package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.customize.ProductSetupViewModel;

/**
 * Binding of layout layout_customize_product_default_confirmation: the views of
 * DualButtonBinding2, each at its binding_N tag. The variables are kept for the callers and the
 * views are left as the layout draws them.
 */
public class LayoutCustomizeProductDefaultConfirmationBinding extends DualButtonBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutCustomizeProductDefaultConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutCustomizeProductDefaultConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setButtonModel(ProductSetupViewModel buttonModel) {
        this.mButtonModel = buttonModel;
        requestRebind();
    }
}
