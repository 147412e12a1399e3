package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.permissions.PermissionProfileViewModel;
import resources.LayoutIds;

/**
 * Binding of layout item_single_app_tracking: the views of ToggleStatusBinding, each at its
 * binding_N tag. The variables are kept for the callers and the views are left as the layout draws
 * them.
 */
public class ItemSingleAppTrackingBinding extends ToggleStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemSingleAppTrackingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSingleAppTrackingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsActive(Boolean isActive) {
        this.mIsActive = isActive;
        requestRebind();
    }

    @Override
    public void setIsEnabled(Boolean isEnabled) {
        this.mIsEnabled = isEnabled;
        requestRebind();
    }

    @Override
    public void setViewModel(PermissionProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }
}
