/*
 * Binds one home quick-link item, a ConstraintLayout root holding a content layout, an icon frame
 * with its image, a label and an arrow, all passed to HomeChildQuicklinkBinding. It accepts a
 * DashboardViewModel under variable id 137 and stores it in the inherited mViewModel field.
 * executeBindings reads no variables, so the stored view model affects no view from this class,
 * and the flags only track whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.bottomcards.DashboardViewModel;
import it.vodafone.myVodafoneBusiness.R;

public class QuickLinkBinding extends HomeChildQuicklinkBinding {

    // include
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The five child ids take slots 1 to 5, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_quicklink_content, 1);
        sViewsWithIds.put(R.id.fl_quicklink_icon, 2);
        sViewsWithIds.put(R.id.iv_quicklink_icon, 3);
        sViewsWithIds.put(R.id.tv_quicklink_label, 4);
        sViewsWithIds.put(R.id.iv_quicklink_arrow, 5);
    }


    public QuickLinkBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, one for the root and one for each of the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QuickLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root (slot 0) goes to the parent as rootLayout, and the arrow (slot 5) is passed
        // before the icon (slot 3) to match the parent's parameter order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (FrameLayout) bindings[2], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4]
        );
        // The root is reached through the inherited rootLayout field, and its tag is cleared after
        // mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is 0x2 rather than 0x1 because bit 0 is reserved for the viewModel variable
            // in the flag mapping below.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 137: viewModel
        if (137 == variableId) {
            // Id 137 is the viewModel variable. The value is cast to DashboardViewModel, so a
            // variable of another type fails with a ClassCastException here.
            setItem((DashboardViewModel) variable);
        } else {
            // Any other id is rejected, so setVariable returns false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(DashboardViewModel Item) {
        // Only stores the reference, without marking a flag or requesting a rebind.
        this.mViewModel = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets every flag. No view is updated from the view model in this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
