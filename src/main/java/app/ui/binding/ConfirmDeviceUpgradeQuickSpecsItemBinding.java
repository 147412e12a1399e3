package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.deviceupgrade.ui.QuickSpecs;
import resources.LayoutIds;

/**
 * Binding of layout confirm_device_upgrade_quick_specs_item: the views of NoticeBinding, each at
 * its binding_N tag. The variables are kept for the callers and the views are left as the layout
 * draws them.
 */
public class ConfirmDeviceUpgradeQuickSpecsItemBinding extends NoticeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private QuickSpecs mPageModel;

    public ConfirmDeviceUpgradeQuickSpecsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ConfirmDeviceUpgradeQuickSpecsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPageModel(QuickSpecs pageModel) {
        this.mPageModel = pageModel;
        requestRebind();
    }
}
