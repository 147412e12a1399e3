/*
 * Binds a row of two cards, each holding an included item_home_child_highlight_structure layout
 * exposed as a DashboardCardBinding (firstRow and secondRow). The layout has no expressions of its
 * own, so its work is to keep the two child bindings in step: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both children. Two local field slots map
 * change notifications from the first and second child to dirty bits 0x1 and 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class HomeChildHighlightBindingImpl extends ItemHomeChildHighlightsRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the 5 binding slots; view 1 (the first card) includes the layout whose binding
        // goes to slot 3, and view 2 (the second card) includes it into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_home_child_highlight_structure"},
            new int[] {3},
            new int[] {it.vodafone.myVodafoneBusiness.R.layout.item_home_child_highlight_structure});
        sIncludes.setIncludes(2, 
            new String[] {"item_home_child_highlight_structure"},
            new int[] {4},
            new int[] {it.vodafone.myVodafoneBusiness.R.layout.item_home_child_highlight_structure});
        // No id lookups are needed: the root and both cards come from binding tags and the child
        // bindings from the includes.
        sViewsWithIds = null;
    }

    public HomeChildHighlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeChildHighlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass expects: 0 root, 1 first card, 3 its child
        // binding, 2 second card, 4 its child binding; the 2 local fields are one per child.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (DashboardCardBinding) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (DashboardCardBinding) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.firstCard.setTag(null);
        // Links firstRow to this binding as its containing binding; secondRow is linked the same
        // way below.
        setContainedBinding(this.firstRow);
        this.secondCard.setTag(null);
        setContainedBinding(this.secondRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2, labelled null; the children are invalidated too so a full rebind
                // reaches their views.
                mDirtyFlags = 0x4L;
        }
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts even when this binding's own flags are zero.
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Reports every id as set although nothing is stored.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding.
        firstRow.setLifecycleOwner(lifecycleOwner);
        secondRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the first child and 1 the second; any other id falls through to
            // false.
            case 0 :
                return onChangeFirstHighlight((DashboardCardBinding) object, fieldId);
            case 1 :
                return onChangeSecondHighlight((DashboardCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstHighlight(DashboardCardBinding FirstHighlight, int fieldId) {
        // Only field id 0 marks the first child dirty and returns true; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondHighlight(DashboardCardBinding SecondHighlight, int fieldId) {
        // Same rule as the first child, but the bit is 0x2L.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first; the children are then executed in order, first row before
            // second.
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstRow);
        executeBindingsOn(secondRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstHighlight
        flag 1 (0x2L): secondHighlight
        flag 2 (0x4L): null
    flag mapping end*/
}
