/*
 * Binds a layout whose only tracked view is a loading custom view, and clears that view's loading
 * text on any pass where a dirty bit is set. Setting the model or invalidating marks a bit and
 * requests a rebind. executeBindings then takes and clears the bits under the instance lock and
 * applies the update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payments.methods.LoadingState;

import com.lorrania.foundation.ui.loading.MVA10LoadingCustomView;

import resources.BR;

public class LoadingBinding2 extends EmptyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final MVA10LoadingCustomView loadingView;
    // dirty flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LoadingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps exactly one bound view, with no included layouts and no id-only views, so slot 0 of
        // the array is the loading view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private LoadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loadingView = (MVA10LoadingCustomView) bindings[0];
        this.loadingView.setTag(null);

        setRootTag(root);
        // Runs last so that the first pass starts with bit 0x2 set instead of the initial -1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x2 alone means everything is stale;
            // executeBindings tests it together with the model bit 0x1.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            this.setLoadingModel((LoadingState) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoadingModel(@Nullable LoadingState LoadingModel) {
        synchronized (this) {
            // Only the bit is recorded; this method does not keep the argument.
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // dirty flag
        long bindingFlags;

        synchronized (this) {
            bindingFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a bit set during the view
            // update starts a new pass rather than being wiped.
            mDirtyFlags = 0L;
        }
        if ((bindingFlags & 0x3L) != 0L) {

            // Example: after setLoadingModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
            // text is set to null; with flags 0 nothing is written.
            this.loadingView.setLoadingText(null);
        }
    }
}
