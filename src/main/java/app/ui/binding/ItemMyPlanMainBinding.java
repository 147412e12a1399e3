package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.plans.PlanStatus;
import resources.BR;
import resources.LayoutIds;

/**
 * Binding of layout item_my_plan_main: the views of ButtonProgressBinding, each at its binding_N
 * tag. The variables are kept for the callers and the views are left as the layout draws them.
 */
public class ItemMyPlanMainBinding extends ButtonProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemMyPlanMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemMyPlanMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.status == variableId) {
            setStatus((PlanStatus) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        requestRebind();
    }

    @Override
    public void setStatus(PlanStatus status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
        requestRebind();
    }
}
