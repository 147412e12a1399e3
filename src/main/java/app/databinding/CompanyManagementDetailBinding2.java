/*
 * Binds a layout whose root ConstraintLayout holds a card, an edit text, two image buttons, a
 * RecyclerView, a text view and a frame, and hands those seven views to the LinkAccountBinding
 * superclass. mapBindings finds the views once, using the id table in the static block. Nothing is
 * observed, and executeBindings only clears the dirty flag, so after construction the binding
 * updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

public class CompanyManagementDetailBinding2 extends LinkAccountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 1 before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;

    public CompanyManagementDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-element array. Slot 0 is the root, and slots 1–7 follow
        // sViewsWithIds. sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CompanyManagementDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Each cast must match the slot number given
        // to that view's id in the static block.
        super(bindingComponent, root, 0, (AppCompatImageButton)bindings[4], (AppCompatImageButton)bindings[3], (MaterialCardView)bindings[1], (AppCompatEditText)bindings[2], (FrameLayout)bindings[7], (RecyclerView)bindings[5], (AppCompatTextView)bindings[6]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        // Schedules the first, and here only meaningful, bind pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a bind is pending. executeBindings always resets this to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        boolean handled = true;
        return handled;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put (R.id.company_management_detail_card_search,       1);
        sViewsWithIds.put (R.id.et_company_management_detail_search,         2);
        sViewsWithIds.put (R.id.btn_company_management_detail_search,        3);
        sViewsWithIds.put (R.id.btn_company_management_detail_close,         4);
        sViewsWithIds.put (R.id.rv_company_management_detail_link_account,   5);
        sViewsWithIds.put (R.id.tv_company_management_detail_show_more,      6);
        sViewsWithIds.put (R.id.fl_company_management_loader,                7);
    }
}
