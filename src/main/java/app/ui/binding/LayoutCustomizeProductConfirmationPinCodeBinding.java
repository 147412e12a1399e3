package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.customize.ProductSetupViewModel;
import com.lorrania.foundation.ui.mva10layout.MVA10PinView;

/**
 * Binding of layout layout_customize_product_confirmation_pin_code: the views of PinEntryBinding,
 * each at its binding_N tag. The variables are kept for the callers and the views are left as the
 * layout draws them.
 */
public class LayoutCustomizeProductConfirmationPinCodeBinding extends PinEntryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutCustomizeProductConfirmationPinCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutCustomizeProductConfirmationPinCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MVA10PinView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (Button) bindings[4]
                , (Button) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPinModel(ProductSetupViewModel pinModel) {
        this.pinModel = pinModel;
        requestRebind();
    }
}
