/*
 * Binds a layout of two text views to a status view model entry. setStatusViewModel() raises bit 1
 * and invalidateAll() sets bit 2. On either bit, executeBindings() clears the mask and sets both
 * texts to null, reading no field of the entry.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import resources.Indexes;
import topup.bindings.ViewModelEntry;

public class TwoLabelBinding extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views have ids, so mapBindings() finds all three through their binding tags: slot 0 is
     * the root and slots 1 and 2 are the texts.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout constraintRoot;
    private long mDirtyFlags = -1L;

    public TwoLabelBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private TwoLabelBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (TextView) objects[2], (TextView) objects[1]);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.constraintRoot = (ConstraintLayout) objects[0];
        this.constraintRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the mask unchanged.
        if (Indexes.statusViewModel != variableId) {
            return false;
        }
        setStatusViewModel((ViewModelEntry) variable);
        return true;
    }

    @Override
    public void setStatusViewModel(ViewModelEntry statusViewModel) {
        // Raising bit 1 is enough to reach the text writes, since executeBindings() tests mask 3.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(Indexes.statusViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String primary;
        String label;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 3 is bit 1 or bit 2. Example: the constructor's invalidateAll() gives j = 2, so the
        // first bind clears both texts; a later setStatusViewModel() gives j = 1 and clears them
        // again.
        if ((j & 3L) != 0) {
            primary = null;
            label = null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, primary);
        }
    }
}
