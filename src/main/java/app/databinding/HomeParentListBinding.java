/*
 * Binds a home-section container that holds two included layouts and pushes one dashboard view
 * model into both. setActionCard stores the model, sets bit 0x4 and requests a rebind, while
 * invalidateAll sets bit 0x8 and cascades to both includes. executeBindings snapshots and clears
 * the flags under the lock. If 0x4 or 0x8 was set it hands the model to both included bindings,
 * then runs each include's pending bindings. Changes reported by the includes set bits 0x1 and
 * 0x2. Pending state, lifecycle owner and invalidation are forwarded to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class HomeParentListBinding extends HomeParentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root and content layouts (0 and 1), the two included bindings (2 and 3)
        // and four id-mapped views (4 to 7).
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The item_home_generic_title include sits inside the view in slot 0 and its binding fills
        // slot 2. The show-more include below sits inside slot 1 and fills slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"item_home_generic_title"},
            new int[] {2},
            new int[] {R.layout.item_home_generic_title});
        sIncludes.setIncludes(1, 
            new String[] {"item_home_generic_showmore"},
            new int[] {3},
            new int[] {R.layout.item_home_generic_showmore});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_parent_list_simple, 4);
        sViewsWithIds.put(R.id.cv_home_parent_container_card, 5);
        sViewsWithIds.put(R.id.iv_parent_image, 6);
        sViewsWithIds.put(R.id.rv_parent_list_card, 7);
    }

    public HomeParentListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeParentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two field ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.databinding.ItemViewModelBinding) bindings[3]
            , (app.databinding.InfoTextBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Marks both includes as contained in this binding so their rebinds run as part of this
        // one.
        setContainedBinding(this.childView);
        setContainedBinding(this.headerView);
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
        // Pending work in either include counts as pending for the whole container.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (childView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Cascades so the included views are rebound along with this one.
        headerView.invalidateAll();
        childView.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is cast to InfoTextBinding and field 1 to ItemViewModelBinding. Any other
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShowMoreBinding((app.databinding.InfoTextBinding) object, fieldId);
            case 1 :
                return onChangeTitleBinding((app.databinding.ItemViewModelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowMoreBinding(app.databinding.InfoTextBinding ShowMoreBinding, int fieldId) {
        // Only fieldId 0 is handled. Returning true tells the framework a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBinding(app.databinding.ItemViewModelBinding TitleBinding, int fieldId) {
        // Same pattern as above, but it records the change in bit 0x2 instead of 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the includes observe LiveData with the same lifecycle owner as the
        // container.
        headerView.setLifecycleOwner(lifecycleOwner);
        childView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (137 == variableId) {
            setActionCard((app.home.bottomcards.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActionCard(@Nullable app.home.bottomcards.DashboardViewModel ActionCard) {
        this.mViewModel = ActionCard;
        synchronized(this) {
            // Bit 0x4 records that the model changed. notifyPropertyChanged then informs observers
            // of id 137, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and reset in one locked step, so a change made during binding sets
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.home.bottomcards.DashboardViewModel viewModel = this.mViewModel;
        // 0xc is 0x4 | 0x8. After setActionCard the flags are 0x4, and 0x4 & 0xc = 4, so the model
        // is pushed. Flags of only 0x1 or 0x2 give 0 and skip this step.
        if ((dirtyFlags & 0xcL) != 0) {
            this.childView.setViewModel(viewModel);
            this.headerView.setViewModel(viewModel);
        }
        // Runs each include's own pending bindings after it has received the model.
        executeBindingsOn(headerView);
        executeBindingsOn(childView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
