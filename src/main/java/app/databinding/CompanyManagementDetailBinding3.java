/*
 * Binds a company-detail search layout without variables or expressions: it only locates the views
 * and hands them to ContactSearchBinding. The public constructor has mapBindings fill an
 * eight-slot array from the inflated tree, and the private constructor casts the slots into the
 * superclass's fields. Construction marks the binding dirty and requests a rebind, and
 * executeBindings only clears the flags because no view depends on data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

@SuppressWarnings("unchecked")
public class CompanyManagementDetailBinding3 extends ContactSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout,
        // so the seven ids fill slots 1 to 7.
        sViewsWithIds.put(R.id.company_management_detail_card_search, 1);
        sViewsWithIds.put(R.id.et_company_management_detail_search, 2);
        sViewsWithIds.put(R.id.btn_company_management_detail_search, 3);
        sViewsWithIds.put(R.id.btn_company_management_detail_close, 4);
        sViewsWithIds.put(R.id.rv_company_management_detail_numeri_fissi, 5);
        sViewsWithIds.put(R.id.tv_company_management_detail_show_more, 6);
        sViewsWithIds.put(R.id.fl_company_management_loader, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    public CompanyManagementDetailBinding3(@Nullable DataBindingComponent component, @NonNull View root) {
        // The array size is 8: the root at slot 0 plus the seven mapped ids.
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private CompanyManagementDetailBinding3(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass takes the views in a different order from their slots; for example, the
        // close button is slot 4 but is passed first. Each cast must match the type the layout
        // declares for that id, or construction throws ClassCastException.
        super(
            component,
            root,
            0,
            (AppCompatImageButton) bindings[4],
            (AppCompatImageButton) bindings[3],
            (MaterialCardView) bindings[1],
            (AppCompatEditText) bindings[2],
            (FrameLayout) bindings[7],
            (RecyclerView) bindings[5],
            (AppCompatTextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried, then stores this binding on the root view
        // through setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, executing a pass only resets the flags.
            dirtyFlags = 0L;
        }
    }
}
