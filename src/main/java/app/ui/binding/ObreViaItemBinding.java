package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import resources.LayoutIds;
import shop.addon.ObreViaViewModel;

/**
 * Binding of layout item_shop_addon: the views of CurrencyImageBinding, each at its binding_N tag.
 * The variables are kept for the callers and the views are left as the layout draws them.
 */
public class ObreViaItemBinding extends CurrencyImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ObreViaItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ObreViaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (CurrencyTextCustomView) bindings[4]
                , (TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ObreViaViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }
}
