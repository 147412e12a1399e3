/*
 * Binds an expandable FAQ card layout to the ItemDeleteAccountFaqBinding base. It has a question
 * row with an arrow, above a hideable part holding a divider and the answer text. The layout
 * declares no data variables. After the constructor's invalidateAll, the only rebind work is
 * resetting dirtyFlags. The outer ConstraintLayout in slot 0 is kept in a private field here
 * rather than handed to the base.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

public class FaqCardBinding extends ItemDeleteAccountFaqBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its index in the bindings array: the question text is slot 3 and the
     * answer text is slot 7, while slot 0 holds the card's container.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_faq_container, 1);
        sViewsWithIds.put(R.id.fixed_layout, 2);
        sViewsWithIds.put(R.id.expandable_view_question, 3);
        sViewsWithIds.put(R.id.expandable_view_arrow, 4);
        sViewsWithIds.put(R.id.hideable_layout, 5);
        sViewsWithIds.put(R.id.expandable_view_divider, 6);
        sViewsWithIds.put(R.id.expandable_view_answer, 7);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout cardFaqContainer;

    public FaqCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the container at index 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FaqCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[4]
            , (View) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            );
        // Slot 0 is the only view not passed to the base. Its tag is cleared, and then the root is
        // tagged with this binding.
        this.cardFaqContainer = (ConstraintLayout) bindings[0];
        this.cardFaqContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no variable or observable exists whose changes
                // would need tracking apart from a full invalidation.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
