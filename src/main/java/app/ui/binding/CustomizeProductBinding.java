package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.customize.ProductSetupViewModel;
import resources.LayoutIds;

/**
 * Binding of layout layout_customize_product_quick_action: the views of CompositeBinding, each at
 * its binding_N tag, and the layouts it includes. The variables are kept for the callers and the
 * views are left as the layout draws them.
 */
public class CustomizeProductBinding extends CompositeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes.setIncludes(0, new String[] {"layout_customize_product_confirmation_pin_code", "layout_customize_product_default_confirmation", "layout_customize_product_loading", "layout_customize_product_result"},
                new int[] {1, 2, 3, 4},
                new int[] {LayoutIds.layout_customize_product_confirmation_pin_code, LayoutIds.layout_customize_product_default_confirmation, LayoutIds.layout_customize_product_loading, LayoutIds.layout_customize_product_result});
    }

    private long mDirtyFlags = -1L;

    public CustomizeProductBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CustomizeProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PinEntryBinding) bindings[1]
                , (DualButtonBinding2) bindings[2]
                , (TextValueBinding) bindings[3]
                , (AnimationBinding) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[6]);
        setContainedBinding(this.firstSection);
        setContainedBinding(this.secondSection);
        setContainedBinding(this.thirdSection);
        setContainedBinding(this.fourthSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return firstSection.hasPendingBindings() || secondSection.hasPendingBindings() || thirdSection.hasPendingBindings() || fourthSection.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        firstSection.invalidateAll();
        secondSection.invalidateAll();
        thirdSection.invalidateAll();
        fourthSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setViewModel(ProductSetupViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstSection);
        executeBindingsOn(secondSection);
        executeBindingsOn(thirdSection);
        executeBindingsOn(fourthSection);
    }
}
