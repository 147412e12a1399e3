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
import app.chips.ChipBar;
import app.topup.AutoTopUpUIItem;
import resources.LayoutIds;

/**
 * Binding of layout item_auto_top_up_day: the views of TitleTextBinding, each at its binding_N
 * tag. The title shows the row's option (a weekday or a day of the month), selected while the row
 * is the chosen one, as the amount row (CurrencyTextBinding3) shows its item.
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

    @Override
    protected void executeBindings() {
        if (mViewModel != null) {
            this.titleText.setText(mViewModel.getAutoTopUpItem());
            ChipBar.setSelectedState(this.titleText, mViewModel.isSelected());
        }
    }
}
