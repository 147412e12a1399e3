/*
 * Wraps an invoice row layout for InvoicesHubItemBinding, with no data expressions. The public
 * constructor maps the inflated tree into twelve slots. The private constructor hands the views to
 * the superclass in the superclass's field order. The single dirty bit marks that a first pass is
 * due, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import it.vodafone.myVodafoneBusiness.R;

public class InvoiceItemBinding extends InvoicesHubItemBinding {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Slot 0 is the root, and the eleven ids take slots 1 to 11, so mapBindings is sized 12.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.invoice_divider_name, 1);
        viewsWithIds.put(R.id.invoice_card, 2);
        viewsWithIds.put(R.id.guidelineStart, 3);
        viewsWithIds.put(R.id.guidelineEnd, 4);
        viewsWithIds.put(R.id.item_label, 5);
        viewsWithIds.put(R.id.item_date, 6);
        viewsWithIds.put(R.id.item_amount_value, 7);
        viewsWithIds.put(R.id.item_amount_unit, 8);
        viewsWithIds.put(R.id.item_due_date_label, 9);
        viewsWithIds.put(R.id.item_due_date_value, 10);
        viewsWithIds.put(R.id.item_arrow, 11);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public InvoiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private InvoiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order starts with the end guideline, then the start guideline, so the
        // casts pick slots 4 and 3. The root in slot 0 goes last, as footer.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // footer is the root view. Its tag is cleared after mapping, and setRootTag links this
        // binding to it.
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass only clears the bit to end the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
