/*
 * Binds the asset detail card layout to typed view references and has no data variables, so its
 * work is to locate views and track whether a rebind is pending. The constructor walks the
 * inflated tree once through mapBindings and hands the views to the base class. It then calls
 * invalidateAll, which schedules executeBindings, and that pass has nothing to set and only clears
 * the dirty state. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the instance lock.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

@SuppressLint("RestrictedApi")
public class AssetDetailBinding3 extends ItemAssetDetailVoceDatiBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view resource id to its slot in the bindings array. Slot 0 is the root, which
        // is found by its binding tag rather than by id, so the ids start at 1. These slot numbers
        // must match the indices read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.asset_detail_card, 1);
        sViewsWithIds.put(R.id.cl_asset_detail_counters, 2);
        sViewsWithIds.put(R.id.fixed_layout, 3);
        sViewsWithIds.put(R.id.tv_asset_detail_number, 4);
        sViewsWithIds.put(R.id.tv_asset_detail_counters_plan, 5);
        sViewsWithIds.put(R.id.expandable_view_arrow, 6);
        sViewsWithIds.put(R.id.hideable_layout, 7);
        sViewsWithIds.put(R.id.cl_asset_detail_assegnatario_container, 8);
        sViewsWithIds.put(R.id.tv_asset_detail_assegnatario_title, 9);
        sViewsWithIds.put(R.id.tv_asset_detail_assegnatario_value, 10);
        sViewsWithIds.put(R.id.cl_asset_detail_counters_container, 11);
        sViewsWithIds.put(R.id.pb_asset_detail_counters_loader, 12);
        sViewsWithIds.put(R.id.iv_asset_detail_counters_error, 13);
        sViewsWithIds.put(R.id.rv_asset_detail_counters, 14);
        sViewsWithIds.put(R.id.divider_recycler, 15);
        sViewsWithIds.put(R.id.rv_asset_detail_anchors, 16);
    }

    // General variables.
    private long mDirtyFlags = -1L;

    public AssetDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus the 16 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AssetDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base class's parameter order, not in slot order, and each is
        // cast to the type that base field declares. A cast that does not match the layout fails
        // here with ClassCastException during inflation.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[11]
                , (View) bindings[15]
                , (AppCompatImageView) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (AppCompatImageView) bindings[13]
                , (ProgressBar) bindings[12]
                , (RecyclerView) bindings[16]
                , (RecyclerView) bindings[14]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
        );
        // Clears the tag the layout used to mark this view during mapping, before setRootTag
        // attaches this binding to the root.
        this.layoutHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists, and setting it marks a full rebind as pending until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound by expression, so resetting the flags to 0 is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
