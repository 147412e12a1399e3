/*
 * Binds a SubItemViewFactory into a single FrameLayout by handing both to
 * ViewBindingAdapters.setCustomView. Setting the factory sets bit 0x1 and invalidateAll sets 0x2.
 * Either bit makes the next executeBindings pass call setCustomView with the current factory,
 * which may be null. No LiveData or observable field is watched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.Indexes;
import settings.SubItemViewFactory;
import settings.ViewBindingAdapters;

public class FrameBinding extends StoryDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // pending changes, one bit per variable
    private long dirtyFlags = -1L;

    public FrameBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects a single view, the root FrameLayout at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 0: there are no observed slots, so onFieldChange returns false for any
        // id.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the full-pass bit before the first rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only Indexes.subItemViewFactory is accepted, and other ids return false. The value is cast,
     * so a non-null object of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (Indexes.subItemViewFactory == variableId) {
            setViewModel((SubItemViewFactory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubItemViewFactory ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.subItemViewFactory);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubItemViewFactory modelerCustomView = this.viewModel;
        // 0x3 is the factory bit or the full-pass bit, so setCustomView also runs again with the
        // same factory after any invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setCustomView(this.rootContainer, modelerCustomView);
        }
    }

}
