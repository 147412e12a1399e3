/*
 * Binds a detail screen rooted in a NestedScrollView. mapBindings collects eleven views, and the
 * private constructor keeps slot 0 as the root and passes slots 1 to 10 to LandlineDetailBinding
 * in that class's parameter order, not slot order. A LandlineDetailViewModel set under id 137 is
 * stored as landlineDetail but raises no dirty bit and drives no view, so executeBindings only
 * clears the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.landline.detail.LandlineDetailViewModel;
import it.vodafone.myVodafoneBusiness.R;

public class LinkWirelessDetailBinding extends LandlineDetailBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final NestedScrollView rootLayout;

    static {
        // Slot numbers below are indices into the bindings array, so a view added here needs a
        // matching cast in the constructor.
        sViewsWithIds.put(R.id.landline_detail_container, 1);
        sViewsWithIds.put(R.id.link_wireless_detail_title, 2);
        sViewsWithIds.put(R.id.link_wireless_detail_subtitle, 3);
        sViewsWithIds.put(R.id.link_wireless_detail_recycler_container, 4);
        sViewsWithIds.put(R.id.link_wireless_detail_recycler_view, 5);
        sViewsWithIds.put(R.id.link_wireless_detail_go_catalog_container, 6);
        sViewsWithIds.put(R.id.link_wireless_detail_go_catalog_divider, 7);
        sViewsWithIds.put(R.id.link_wireless_detail_go_catalog_label, 8);
        sViewsWithIds.put(R.id.link_wireless_detail_go_catalog_arrow, 9);
        sViewsWithIds.put(R.id.link_wireless_detail_btn_numbers, 10);
    }

    public LinkWirelessDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LinkWirelessDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor. For example, slot 10
        // (link_wireless_detail_btn_numbers) comes second and the MaterialCardView at slot 4 comes
        // seventh.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[10]
            , (AppCompatImageView) bindings[9]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (MaterialCardView) bindings[4]
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // The root is a NestedScrollView held privately here rather than passed to the superclass.
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
            // Full invalidation uses bit 0x2 here, and nothing in this class sets any other bit.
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
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (137 == variableId) {
            setDetail((LandlineDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable LandlineDetailViewModel detail) {
        // No requestRebind follows, so setting a new detail does not schedule a pass on its own.
        this.landlineDetail = detail;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
