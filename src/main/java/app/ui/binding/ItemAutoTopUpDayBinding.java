package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.topup.AutoTopUpUIItem;
import resources.LayoutIds;

/**
 * Binding of layout item_auto_top_up_day: the views of TitleTextBinding, each at its binding_N
 * tag. The variables are kept for the callers and the views are left as the layout draws them.
 */
public class ItemAutoTopUpDayBinding extends TitleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemAutoTopUpDayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemAutoTopUpDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(AutoTopUpUIItem viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }
}
