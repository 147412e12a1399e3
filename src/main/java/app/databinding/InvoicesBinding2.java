/*
 * Wraps a list layout, a root ConstraintLayout holding two guidelines and a RecyclerView, for
 * RecyclerListBinding. It accepts an EventBus under variable id 35 and an InvoicesViewModel under
 * id 137, and stores each on the superclass fields. There are no expressions to evaluate, so
 * executeBindings only clears the dirty state.
 */
package app.databinding;

import android.view.View;

import dm.EventBus;
import invoices.InvoicesViewModel;
import it.vodafone.myVodafoneBusiness.R;

public class InvoicesBinding2 extends RecyclerListBinding {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.guidelineStart, 1);
        viewsWithIds.put(R.id.guidelineEnd, 2);
        viewsWithIds.put(R.id.invoices_recyclerview, 3);
    }

    private long dirtyFlags = -1L;
    /**
     * The superclass has no field for the root, so the root is kept here; it comes from slot 0 of
     * the mapped bindings.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InvoicesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private InvoicesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is end guideline, start guideline, then RecyclerView, hence slots
        // 2, 1 and 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class sets; hasPendingBindings only checks that the
                // flags are nonzero.
                dirtyFlags = 0x4L;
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
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 35 or 137, which tells the caller the variable has
        // no slot here.
        boolean variableSet = true;
        if (35 == variableId) {
            setFirstModel((EventBus) variable);
        }
        else if (137 == variableId) {
            setSecondModel((InvoicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstModel(EventBus FirstModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.firstModel = FirstModel;
    }
    @Override
    public void setSecondModel(InvoicesViewModel SecondModel) {
        this.secondModel = SecondModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
