/*
 * Binds one button to a ButtonModel's title and attaches its click listener. setButtonModel stores
 * the model and sets bit 1, and invalidateAll sets bit 2. executeBindings reads the title under
 * either bit and attaches the listener only under bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import topup.bindings.ButtonModel;
import listeners.ClickListener;
import resources.Indexes;

public class SingleButtonBinding2 extends SingleButtonBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @Nullable
    private final View.OnClickListener buttonClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public SingleButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The single slot holds the button, which is also the layout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[0]);
        actionButton.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass can attach it.
        buttonClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Bits of mDirtyFlags: 1 model changed, 2 full rebind.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonModel buttonModel = mButtonModel;
        String buttonModelButtonTitleString = null;
        long dirtyFlagsAndThree = dirtyFlags & 3L;
        // A null model leaves the title null, so the button text is cleared.
        if (dirtyFlagsAndThree != 0L && buttonModel != null)
            buttonModelButtonTitleString = buttonModel.getButtonTitle();
        if ((dirtyFlags & 2L) != 0)
            actionButton.setOnClickListener(buttonClickListener);
        // Either bit sets the button text to the model's title.
        if (dirtyFlagsAndThree != 0L)
            TextViewBindingAdapter.setText(actionButton, buttonModelButtonTitleString);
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
            // Replaces the flags with 2, which is inside mask 3 and so also rewrites the title.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than model.
        if (Indexes.model == variableId) setButtonModel((ButtonModel) variable);
        else variableSet = false;

        return variableSet;
    }

    @Override
    public void setButtonModel(@Nullable ButtonModel buttonModel) {
        // Example: setButtonModel(null) leaves dirtyFlags = 1; the title block runs and sets null
        // text, while the listener block (mask 2) does not.
        this.mButtonModel = buttonModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

}
