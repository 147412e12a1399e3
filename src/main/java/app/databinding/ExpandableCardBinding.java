/*
 * Maps a card layout's views into the fields of SolroNoCardBinding and binds no data to them. The
 * constructor gets the children by id, clears the root card's tag and schedules one pass.
 * executeBindings only clears the dirty flags, so the views keep what the layout or other code
 * sets on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tealium.adidentifier.R;

public class ExpandableCardBinding extends SolroNoCardBinding {
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    /**
     * The children sit at slots 1 to 7 given here. Slot 0 is the root card, found by its binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.divider, 2);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.shortDescription, 3);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.divider2, 4);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.expandText, 5);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.barrier2, 6);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.longDescription, 7);
    }

    public ExpandableCardBinding(DataBindingComponent bindingComponent, View view) {
        // The array has eight slots: the root card plus seven id-mapped children.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sBindingIncludes, sViewsWithIds));
    }

    private ExpandableCardBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots are reordered to match the base constructor. For example, slot 6, the barrier,
        // goes first, and slot 1, the title, goes last.
        super(bindingComponent, view, 0, (Barrier) objects[6], (View) objects[2], (View) objects[4], (AppCompatTextView) objects[5], (AppCompatTextView) objects[7], (MaterialCardView) objects[0], (AppCompatTextView) objects[3], (AppCompatTextView) objects[1]);
        this.dirtyFlags = -1;
        this.card.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It makes hasPendingBindings report work until the next
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
