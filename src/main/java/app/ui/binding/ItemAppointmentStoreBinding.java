package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.stores.PlanModel;
import resources.LayoutIds;

/**
 * Binding of layout item_appointment_store: the views of PlanDetailBinding, each at its binding_N
 * tag. The variables are kept for the callers and the views are left as the layout draws them.
 */
public class ItemAppointmentStoreBinding extends PlanDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemAppointmentStoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemAppointmentStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPlanModel(PlanModel planModel) {
        this.mPlanModel = planModel;
        requestRebind();
    }
}
