/*
 * Maps eleven child views, found by id, plus the root ConstraintLayout into the fields of
 * DashboardCardBinding. No data is bound. The constructor builds the view array, clears the root's
 * tag and schedules a pass. That pass only resets the dirty flags, so the views show the layout's
 * own content unless other code changes them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class HighlightCardBinding extends DashboardCardBinding {
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    /**
     * Slots 1 to 11 come from these ids. Slot 0 is the root, found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.guidelineTop, 3);
        sViewsWithIds.put(R.id.guidelineBottom, 4);
        sViewsWithIds.put(R.id.highlight_gradient, 5);
        sViewsWithIds.put(R.id.highlight_bg_image, 6);
        sViewsWithIds.put(R.id.highlight_icon, 7);
        sViewsWithIds.put(R.id.highlight_title, 8);
        sViewsWithIds.put(R.id.highlight_body, 9);
        sViewsWithIds.put(R.id.highlight_footer, 10);
        sViewsWithIds.put(R.id.green_dot_footer, 11);
    }

    public HighlightCardBinding(DataBindingComponent bindingComponent, View view) {
        // The array has twelve slots: the root plus the eleven children above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sBindingIncludes, sViewsWithIds));
    }

    private HighlightCardBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Arguments follow the base constructor's order, not slot order. The image at slot 11
        // comes first, and the root ConstraintLayout at slot 0 is next to last.
        super(bindingComponent, view, 0, (AppCompatImageView) objects[11], (Guideline) objects[4], (Guideline) objects[2], (Guideline) objects[1], (Guideline) objects[3], (AppCompatImageView) objects[6], (TextView) objects[9], (AppCompatTextView) objects[10], (AppCompatImageView) objects[5], (AppCompatImageView) objects[7], (ConstraintLayout) objects[0], (AppCompatTextView) objects[8]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to react to.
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
            // A single flag bit, 1, marks a pass as pending until executeBindings clears it.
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
            // Nothing is written to the views. Clearing the flags just ends the pending state that
            // hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }
}
