/*
 * Concrete binding for the company management detail layout. mapBindings turns the inflated tree
 * into a 9-slot array, and the private constructor casts each slot into a field of
 * CompanyManagementDetailBinding5 and keeps the RelativeLayout root for itself. There are no
 * variables or observed fields, so the binding cycle tracks a single dirty bit: the constructor
 * calls invalidateAll, which sets the bit and requests a rebind, and executeBindings clears it
 * without writing to any view. hasPendingBindings only reports whether that bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class CompanyManagementDetailBindingImpl2 extends CompanyManagementDetailBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is taken by the root, so the
     * eight ids use slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        sViewsWithIds.put(R.id.company_management_detail_card_search, 1);
        sViewsWithIds.put(R.id.et_company_management_detail_search, 2);
        sViewsWithIds.put(R.id.btn_company_management_detail_search, 3);
        sViewsWithIds.put(R.id.btn_company_management_detail_close, 4);
        sViewsWithIds.put(R.id.rv_company_management_detail_assets, 5);
        sViewsWithIds.put(R.id.tv_company_management_detail_show_more, 6);
        sViewsWithIds.put(R.id.spazio_creativo, 7);
        sViewsWithIds.put(R.id.fl_company_management_loader, 8);
    }

    /**
     * Root view from slot 0, held only here because the base class has no field for it.
     */
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     * A value of 0 means nothing is left to bind.
     */
    private long mDirtyFlags = -1L;

    public CompanyManagementDetailBindingImpl2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Requests 9 slots: the root at index 0 plus the eight ids registered above.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

    private CompanyManagementDetailBindingImpl2(DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow sViewsWithIds: for
        // example slot 4 is the close button and slot 3 the search button. They are passed in the
        // base constructor's order, so a change on either side needs a matching change on the
        // other.
        super(bindingComponent, root, 0,
            (AppCompatImageButton) bindings[4],
            (AppCompatImageButton) bindings[3],
            (com.google.android.material.card.MaterialCardView) bindings[1],
            (AppCompatEditText) bindings[2],
            (android.widget.FrameLayout) bindings[8],
            (androidx.recyclerview.widget.RecyclerView) bindings[5],
            (android.widget.Space) bindings[7],
            (AppCompatTextView) bindings[6]);

    this.rootLayout = (RelativeLayout) bindings[0];

    // Clears the tag the layout gave the root view, which is now held in rootLayout.
    this.rootLayout.setTag(null);

    // Stores this binding as the root view's tag, so the library can find the binding from the
    // view.
    setRootTag(root);

    // Sets the dirty bit and schedules the first binding pass, which has nothing to write.
    invalidateAll();
  }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a reset
        // in progress elsewhere is never half seen.
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
    return true;
  }

  @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 1 is the only flag this class uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
            @Nullable Object variable) {
        // The value is not kept, and true is returned whatever the id.
        boolean result = true;

    return result;
  }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Only resets the flags, because the layout binds no expressions.
                this.mDirtyFlags = 0;
        }
    }
}
