package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.appointments2.ValueItem;
import resources.BR;

/**
 * Binding of layout store_requirements_card: the views of ValueCardBinding, each at its binding_N
 * tag. The variables are kept for the callers and the views are left as the layout draws them.
 */
public class StoreRequirementsCardBinding extends ValueCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private ValueItem mItem;

    public StoreRequirementsCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoreRequirementsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((ValueItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(ValueItem item) {
        this.mItem = item;
        notifyPropertyChanged(BR.item);
        requestRebind();
    }
}
