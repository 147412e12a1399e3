/*
 * Binds the action-card layout. The id table gives each named view a slot. The public constructor
 * has the library fill a six-slot array from the view tree, and the private constructor hands
 * those slots to the superclass. One dirty-flag word, read and written under the instance lock,
 * records whether a rebind is owed. invalidateAll sets it and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class ActionCardBinding extends HomeChildActionCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot index that mapBindings fills for that id. Slot 0 is kept for the
        // root layout, which the super call reads from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_action_card_icon, 1);
        sViewsWithIds.put(R.id.iv_action_card_icon, 2);
        sViewsWithIds.put(R.id.tv_action_card_label, 3);
        sViewsWithIds.put(R.id.cv_action_card_cta, 4);
        sViewsWithIds.put(R.id.tv_action_card_cta_label, 5);
    }

    public ActionCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the layout tag used to find the root during mapping. setRootTag then attaches
        // this binding to the root view so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 137 is accepted, and it is routed to setActionCard. Any other id returns false
        // so the caller knows the variable was not taken.
        if (137 == variableId) {
            setActionCard((app.home.bottomcards.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActionCard(@Nullable app.home.bottomcards.DashboardViewModel ActionCard) {
        // Only stores the model in the inherited field; no dirty bit is set and no rebind is
        // requested here.
        this.mViewModel = ActionCard;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
