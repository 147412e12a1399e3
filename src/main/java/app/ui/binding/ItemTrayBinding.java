package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import resources.LayoutIds;
import tray.TrayCountHolder;
import tray.TrayItemViewModel;

/**
 * Binding of layout item_tray: the views of DualImageBinding, each at its binding_N tag. The
 * variables are kept for the callers and the views are left as the layout draws them.
 */
public class ItemTrayBinding extends DualImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemTrayBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemTrayBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSecondItem(TrayItemViewModel secondItem) {
        this.secondItem = secondItem;
        requestRebind();
    }

    @Override
    public void setFirstItem(TrayCountHolder firstItem) {
        this.firstItem = firstItem;
        requestRebind();
    }
}
