/*
 * Binds a layout whose RelativeLayout root holds a RecyclerView, a text view, a Space and a
 * FrameLayout, and has no variables to bind. The static table gives four view ids slots 1 to 4 in
 * the array that mapBindings fills. The private constructor passes those slots to the superclass
 * and keeps slot 0 as the root. The dirty flag only marks one pending rebind and clears it,
 * because executeBindings writes nothing into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.R;

public class CompanyManagementDetailBindingImpl extends ListContainerBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    @Override
    public boolean setVariable(int i, Object obj) {
        // Ignores the value and returns true for every id.
        return true;
    }

    static {
        SparseIntArray positions = new SparseIntArray();
        sViewsWithIds = positions;
        positions.put(R.id.rv_company_management_detail_devices, 1);
        sViewsWithIds.put(R.id.tv_company_management_detail_device_show_more, 2);
        sViewsWithIds.put(R.id.spazio_creativo_device, 3);
        sViewsWithIds.put(R.id.fl_company_management_loader, 4);
    }

    public CompanyManagementDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers the root at slot 0 plus the four mapped ids, so a slot above 4 in
        // sViewsWithIds would need a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CompanyManagementDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        super(bindingComponent, root, 0, (FrameLayout) objArray[4], (RecyclerView) objArray[1], (Space) objArray[3], (AppCompatTextView) objArray[2]);
        // -1 sets every bit until invalidateAll, called last, replaces it with bit 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) objArray[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; after it, hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }
}
