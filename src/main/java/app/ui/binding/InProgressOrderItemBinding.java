package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.orders.OrderDetailNavigator;
import java.util.List;
import model.StatsModel;
import order.list.InProgressOrderItemBinder;
import resources.LayoutIds;

/**
 * Binding of layout in_progress_order_item: the views of StatsBinding, each at its binding_N tag.
 * The variables are kept for the callers and the views are left as the layout draws them.
 */
public class InProgressOrderItemBinding extends StatsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private StatsModel mStats;

    public InProgressOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InProgressOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStats(StatsModel stats) {
        this.mStats = stats;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The first label names the order; the list shows its items, opening under its number.
        if (mStats != null) {
            this.labelOne.setText(mStats.getId());
            InProgressOrderItemBinder.bind(this.itemList, (List) mStats.getItems(), mStats.getId());
        }
    }
}
