/*
 * Binds a card layout of text, image, RecyclerView and container views, handing all thirteen views
 * that mapBindings collects to AssetDetailBinding2 in that class's parameter order. A
 * CompanyManagementDetailViewModel set under id 137 is stored in the inherited viewModel field
 * without raising a dirty bit or rebinding, so executeBindings only clears the flag set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel;

public class Tm9CardBinding extends AssetDetailBinding2 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 12 in the order listed here, while the constructor passes them in
        // superclass parameter order. For example, slot 11 (divider_recycler) is passed second and
        // slot 0 tenth.
        sViewsWithIds.put(R.id.tm9_card, 1);
        sViewsWithIds.put(R.id.cl_tm9_counters, 2);
        sViewsWithIds.put(R.id.fixed_layout, 3);
        sViewsWithIds.put(R.id.tv_tm9_number, 4);
        sViewsWithIds.put(R.id.tv_tm9_dual_label, 5);
        sViewsWithIds.put(R.id.tv_tm9_dual_value, 6);
        sViewsWithIds.put(R.id.iv_tm9_dual_icon, 7);
        sViewsWithIds.put(R.id.expandable_view_arrow, 8);
        sViewsWithIds.put(R.id.hideable_layout, 9);
        sViewsWithIds.put(R.id.rv_tm9_properties, 10);
        sViewsWithIds.put(R.id.divider_recycler, 11);
        sViewsWithIds.put(R.id.rv_tm9_anchors, 12);
    }

    public Tm9CardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Tm9CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot: slot 1 is a MaterialCardView, and slots
        // 0 and 2 are ConstraintLayouts.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (View) bindings[11]
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[9]
            , (AppCompatImageView) bindings[7]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[10]
            , (MaterialCardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            );
        // Clearing footerContainer's tag and calling setRootTag happen before invalidateAll
        // schedules the first pass.
        this.footerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
            // Full invalidation is bit 0x2, and no method here sets any other bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 137 are rejected with false.
        if (137 == variableId) {
            setViewModel((CompanyManagementDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CompanyManagementDetailViewModel viewModel) {
        // Writes the view model without calling requestRebind, so this call schedules no pass.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
