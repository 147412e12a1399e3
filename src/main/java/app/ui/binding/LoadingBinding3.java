/*
 * Binds a layout whose only view is a custom loading view and keeps that view's loading text
 * cleared. Setting the item model marks bit 0x1 and invalidateAll marks bit 0x2. Either bit makes
 * executeBindings set the loading text to null, and the model value is neither read nor stored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.loading.MVA10LoadingCustomView;

import resources.Indexes;
import app.payment.ItemModel;

public class LoadingBinding3 extends ItemListBinding2 {

    // Includes.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // IDs for views that have them.
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Fields.
    @NonNull
    private final MVA10LoadingCustomView mLoadingView;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LoadingBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent,  root, mapBindings(bindingComponent, root, 1,
                sIncludes,  sViewsWithIds));
    }

    private LoadingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0);
        // Slot 0 is the layout root itself, so the loading view and the root are the same object
        // and must be of the cast type.
        this.mLoadingView = (MVA10LoadingCustomView) bindings[0];
        this.mLoadingView.setTag(null);
        setRootTag(root);
        // Invalidate.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item-model index is accepted; other ids return false, and a value of another
        // type fails at the cast.
        if (Indexes.itemModel == variableId) {
            setItemModel((ItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@NonNull ItemModel itemModel) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.itemModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a setItemModel call during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits, so a model change and a full invalidation have the same effect.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mLoadingView.setLoadingText(null);
        }
    }
}
