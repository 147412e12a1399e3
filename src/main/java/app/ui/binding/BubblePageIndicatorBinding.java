/*
 * Binds a layout that holds a BubblePageIndicator and a ViewPager, and turns a rotation variable
 * into the pager's Y rotation. Each setter records a dirty bit under the object lock and requests
 * a rebind. executeBindings later takes and clears those bits in one step, then applies the stored
 * value. Bit 0x1 means the rotation was set and bit 0x4 means a full invalidation, so either one
 * leads to the setRotationY call.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import base.viewmodel.BaseViewModel;
import com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator;
import com.lorrania.mva10.framework.usage.widgets.TouchInterceptedConstraintLayout;
import resources.Indexes;
import resources.ViewIds;

public class BubblePageIndicatorBinding extends PagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id fills slot 2 of the mapped bindings array, which the constructor
        // casts to the indicator.
        sViewsWithIds.put(ViewIds.bubbleIndicator, 2);
    }
    // views
    private final TouchInterceptedConstraintLayout rootLayout;
    /**
     * Holds the dirty bits, guarded by synchronized(this): 0x1 is rotation set, 0x4 is full
     * invalidation. It starts at -1 so every bit reads as set until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public BubblePageIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and collects 3 views into an array indexed 0 to 2, and the
        // private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BubblePageIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BubblePageIndicator) bindings[2]
                , (ViewPager) bindings[1]
        );
        this.rootLayout = (TouchInterceptedConstraintLayout) bindings[0];
        // mapBindings uses the view tags to locate views; once the views are mapped, the tags are
        // cleared.
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the pager's rotation is set even if setRotation is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so only the full-invalidation bit is left;
                // executeBindings tests mask 0x5, which still covers this bit.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only the rotation and viewModel ids are accepted; any other id returns false, which
        // tells the caller that the variable is not part of this layout.
        boolean variableSet = true;
        if (Indexes.rotation == variableId) {
            setRotation((Float) variable);
        }
        else if (Indexes.viewModel == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            setListener(null);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRotation(Float Rotation) {
        // The value is kept in the inherited pageWidth field, and executeBindings reads it back
        // from there.
        this.pageWidth = Rotation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.rotation);
        super.requestRebind();
    }

    public void setListener(BaseViewModel Listener) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Float rotation = this.pageWidth;

        // Mask 0x5 combines the rotation bit and the full-invalidation bit. For example, after
        // invalidateAll the flags are 0x4; 0x4 & 0x5 = 0x4, which is non-zero, so the rotation is
        // applied.
        if ((dirtyFlags & 0x5L) != 0) {
            // View.setRotationY exists from API level 11, so older platforms skip the call.
            if (getBuildSdkInt() >= 11) {
                // safeUnbox turns a null Float into 0, so an unset rotation puts the pager at 0
                // degrees.
                this.pager.setRotationY(safeUnbox(rotation));
            }
        }
    }
}
