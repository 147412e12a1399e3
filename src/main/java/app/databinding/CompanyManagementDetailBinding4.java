/*
 * Binds the company management detail layout's views into the superclass fields, and holds no
 * variables or observed data. The public constructor has mapBindings gather the root and eight
 * id-listed views into a nine-slot array. The private constructor then passes slots 1 to 8 up by
 * type and keeps slot 0 as the root layout. The binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class CompanyManagementDetailBinding4 extends RecyclerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.company_management_detail_card_search, 1);
        sViewsWithIds.put(R.id.et_company_management_detail_search, 2);
        sViewsWithIds.put(R.id.btn_company_management_detail_search, 3);
        sViewsWithIds.put(R.id.btn_company_management_detail_close, 4);
        sViewsWithIds.put(R.id.rv_company_management_detail_assets_tm9, 5);
        sViewsWithIds.put(R.id.tv_company_management_detail_show_more, 6);
        sViewsWithIds.put(R.id.spazio_creativo_tm9, 7);
        sViewsWithIds.put(R.id.fl_company_management_loader, 8);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with 0x1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public CompanyManagementDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CompanyManagementDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageButton) bindings[4],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[3],
                (com.google.android.material.card.MaterialCardView) bindings[1],
                (androidx.appcompat.widget.AppCompatEditText) bindings[2],
                (android.widget.FrameLayout) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (android.widget.Space) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root view; setRootTag then stores this
        // binding on root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId yields true and nothing is stored, because the layout declares no
        // variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only marks the binding clean, so
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
