/*
 * Binds a layout with a root LinearLayout and one TextView to a footer variable. Setting the
 * footer or invalidating everything sets a dirty bit and requests a rebind. The following
 * executeBindings pass sets the text view's text to null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseFooter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SeparatorBinding extends TextViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    /**
     * The root view from slot 0, held here because the superclass only receives the text view.
     */
    private final android.widget.LinearLayout mSeparator;

    public SeparatorBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the root layout and index 1 for the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SeparatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mSeparator = (android.widget.LinearLayout) bindings[0];
        this.mSeparator.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a new footer; executeBindings
                // checks both with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than footer is refused with false.
        if (resources.Indexes.footer == variableId) {
            setViewModel((BaseFooter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BaseFooter ViewModel) {
        synchronized(this) {
            // Only marks bit 0x1 and schedules a rebind; the footer argument is not read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.Indexes.footer);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit leads to the same step, so a new footer and a full invalidation have the same
        // effect on the view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, null);
        }
    }
}
