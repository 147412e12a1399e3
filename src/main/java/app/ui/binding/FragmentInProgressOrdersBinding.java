package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LiveData;
import app.orders.TabViewModel;
import java.util.List;
import order.list.InProgressOrdersBinder;
import resources.LayoutIds;

/**
 * Binding of layout fragment_in_progress_orders: the views of ScrollListBinding, each at its
 * binding_N tag. The list shows the list model's orders, one row an order.
 */
public class FragmentInProgressOrdersBinding extends ScrollListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentInProgressOrdersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentInProgressOrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (NestedScrollView) bindings[1]
                , (RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListModel(TabViewModel listModel) {
        this.mListModel = listModel;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Slot 0 observes the orders; each new list goes to the rows.
        LiveData<Object> items = mListModel == null ? null : mListModel.getItemsData();
        updateLiveDataRegistration(0, items);
        InProgressOrdersBinder.bind(this.recyclerView, items == null ? null : (List<Object>) items.getValue());
    }
}
