/*
 * Binds an expandable card layout to the ItemAssetDetailDeviceRouterBinding base: a header row
 * with a title and an arrow, and a hideable part with a divider and a RecyclerView. The public
 * constructor scans the root once with mapBindings. The private constructor then casts each array
 * slot to its view type. The only variable accepted is the view model under id 137.
 * executeBindings writes nothing to views, so a rebind only clears the flags that invalidateAll
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel;

public class CompanyManagementDetailBinding extends ItemAssetDetailDeviceRouterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Ids fill slots 1 to 7, and slot 0
     * holds the tagged ConstraintLayout that reaches the base as contentLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.asset_detail_device_card, 1);
        sViewsWithIds.put(R.id.fixed_layout, 2);
        sViewsWithIds.put(R.id.tv_asset_detail_device_title, 3);
        sViewsWithIds.put(R.id.expandable_view_arrow, 4);
        sViewsWithIds.put(R.id.hideable_layout, 5);
        sViewsWithIds.put(R.id.expandable_view_divider, 6);
        sViewsWithIds.put(R.id.rv_device_detail, 7);
    }

    private long dirtyFlags = -1L;

    public CompanyManagementDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers slot 0 plus the seven mapped ids. For example, R.id.rv_device_detail
        // lands in slot 7 and reaches the base as the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CompanyManagementDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[4]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the marker tag that mapBindings read from contentLayout, then tags the root with
        // this binding so it can be found from the view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
            // Only id 137 is routed, to setViewModel. Any other id returns false so the caller
            // knows this layout does not take it.
            if (137 == variableId) {
                setViewModel((CompanyManagementDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(CompanyManagementDetailViewModel ViewModel) {
        // Only stores the reference: dirtyFlags is not touched and no rebind is requested.
        this.mViewModel = ViewModel;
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
