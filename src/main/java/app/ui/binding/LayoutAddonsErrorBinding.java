package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.shared.ErrorState;
import resources.BR;

/**
 * Binding of layout layout_addons_error: the views of ItemSelectionBinding, each at its binding_N
 * tag. The variables are kept for the callers and the views are left as the layout draws them.
 */
public class LayoutAddonsErrorBinding extends ItemSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutAddonsErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutAddonsErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.itemModel == variableId) {
            setItemModel((ErrorState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItemModel(ErrorState itemModel) {
        this.itemModel = itemModel;
        notifyPropertyChanged(BR.itemModel);
        requestRebind();
    }
}
