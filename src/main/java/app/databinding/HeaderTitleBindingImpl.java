/*
 * Binds a header layout made of a root ConstraintLayout and one text view with the header_title
 * id. The layout has no binding expressions, so executeBindings only clears the dirty flags.
 * Variable id 137 is accepted as an InvoicesViewModel and stored in the inherited mListener field,
 * without marking anything dirty or requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import invoices.InvoicesViewModel;
import it.vodafone.myVodafoneBusiness.R;

public class HeaderTitleBindingImpl extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps header_title to slot 1 of the bindings array; slot 0 is the root, which is found
     * without an id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 1);
    }

    public HeaderTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 2 sizes the bindings array for slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeaderTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.headerRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.headerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, labelled null in the mapping below; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (137 == variableId) {
            setItem((invoices.InvoicesViewModel) variable);
        }
        else {
            // Any id other than 137 returns false so the caller knows the value was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(InvoicesViewModel Item) {
        // No dirty bit is set and no rebind is requested, so a new item does not by itself trigger
        // executeBindings.
        this.mListener = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so execution only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
    private final androidx.constraintlayout.widget.ConstraintLayout headerRoot;
}
