/*
 * Binds a row with no layout variables. The root ConstraintLayout and two text views found by id
 * are handed to the parent, and one pass is requested, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class DeviceDetailBinding extends AssetDeviceDataItemBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The two ids fill slots 1 and 2. Slot 0 is the root, which is why mapBindings gets a size of
     * 3.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_device_detail_label, 1);
        viewsWithIds.put(R.id.tv_device_detail_value, 2);
    }

    /**
     * All bits are set until invalidateAll replaces them with 0x1. executeBindings resets the flag
     * to 0, after which hasPendingBindings is false.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables, any id is reported as set and nothing is stored.
        return true;
    }

    public DeviceDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private DeviceDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );

        // Clears the root's lookup tag, then setRootTag links the root view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
