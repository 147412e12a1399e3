/*
 * Binds a list layout whose root is an accessible linear layout holding a constraint layout and a
 * RecyclerView. The constructor maps the three views, clears the root's tag and calls
 * invalidateAll to schedule a first pass. One observable slot is declared: a whole-object change
 * reported on slot 0 sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings only takes and
 * clears these bits, so a pass ends the pending state without writing any view value.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BindingVariables;

public class ListLayoutContentBinding extends ListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two views found by id take slots 1 and 2; slot 0 is the tagged root, so mapBindings
        // is asked for three slots.
        sViewsWithIds.put(app.resources.Id.listRoot, 1);
        sViewsWithIds.put(app.resources.Id.list, 2);
    }
    // views
    @NonNull
    private final com.lorrania.foundation.ui.layout.AccessibleLinearLayout contentLayout;

    // Number of fields
    private static final int NUM_FIELDS = 1;

    // dirty flag
    private  long dirtyFlags = -1L;

    public ListLayoutContentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,root_, 3, sIncludes, sViewsWithIds));
    }
    private ListLayoutContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, NUM_FIELDS
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // initialize
        this.contentLayout = (com.lorrania.foundation.ui.layout.AccessibleLinearLayout) bindings[0];
        // Only the tag-located root has its tag cleared; the two views found through sViewsWithIds
        // are not touched.
        this.contentLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh marker and overwrites the -1 start value.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            setViewModel(null);

        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.databinding2.DataBindingComponentBase ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only declared field, so any other slot id returns false and schedules no
        // pass.
        switch (localFieldId) {
            case 0 :
                android.support.v4.media.session.b_2.a(object);
                return onChangeViewModel(null, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.databinding2.DataBindingComponentBase ViewModel, int fieldId) {
        // Only a change reported for the whole object (_all) sets bit 0x1; a single-property
        // change returns false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits here is what makes hasPendingBindings return false after a pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
