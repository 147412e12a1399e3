/*
 * Abstract data-binding holder for an upgrade-device layout: a NestedScrollView over an included
 * ExpandableSummaryBinding and a RecyclerView. It keeps a nullable UpgradeDeviceViewModel that
 * getViewModel reads back and that a concrete subclass assigns in setViewModel. The static inflate
 * methods create the layout and cast it to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;
import app.upgrade.UpgradeDeviceViewModel;

public abstract class ListBinding3 extends ViewDataBinding {

    @Nullable
    protected UpgradeDeviceViewModel viewModel;

    @NonNull
    public final ExpandableSummaryBinding planItem;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView otherPlansList;

    protected ListBinding3(Object bindingComponent, View root, int localFieldCount,
        ExpandableSummaryBinding errorLayout, NestedScrollView scrollView,
        RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // The parameter named errorLayout is stored as planItem, so callers must pass the included
        // summary binding in that position.
        this.planItem = errorLayout;
        this.scrollView = scrollView;
        this.otherPlansList = recyclerView;
    }


    public static ListBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ListBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the layout's generated binding is not a ListBinding3.
        return (ListBinding3)
        ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutListBinding3, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns whatever the subclass last stored, or null before any model has been set.
     */
    @Nullable
    public UpgradeDeviceViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable UpgradeDeviceViewModel ViewModel);

}
