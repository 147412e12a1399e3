package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import resources.LayoutIds;

/**
 * Binding of layout layout_dashboard_item_error_small: the views of ImagePairTextBinding, each at
 * its binding_N tag. The variables are kept for the callers and the views are left as the layout
 * draws them.
 */
public class LayoutDashboardItemErrorSmallBinding extends ImagePairTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutDashboardItemErrorSmallBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutDashboardItemErrorSmallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPrimaryLabel(String primaryLabel) {
        this.mPrimaryLabel = primaryLabel;
        requestRebind();
    }

    @Override
    public void setSecondaryLabel(String secondaryLabel) {
        this.mSecondaryLabel = secondaryLabel;
        requestRebind();
    }
}
