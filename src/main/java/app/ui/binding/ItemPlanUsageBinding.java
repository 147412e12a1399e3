package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.base.BaseContent;
import resources.BR;
import resources.LayoutIds;

/**
 * Binding of layout item_plan_usage: the views of IconTextBinding2, each at its binding_N tag. The
 * variables are kept for the callers and the views are left as the layout draws them.
 */
public class ItemPlanUsageBinding extends IconTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private BaseContent mItemModel;

    public ItemPlanUsageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPlanUsageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.itemModel == variableId) {
            setItemModel((BaseContent) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItemModel(BaseContent itemModel) {
        this.mItemModel = itemModel;
        notifyPropertyChanged(BR.itemModel);
        requestRebind();
    }
}
