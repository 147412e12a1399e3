/*
 * Binds a row of two text views to a list item variable that is never read: every rebind after an
 * invalidation or a new item sets both texts to null. The superclass holds the two text views, and
 * this class holds the root ConstraintLayout.
 */
package app.ui.binding;

import android.support.v4.media.session.b_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import subscription2.ListItem;
import resources.Indexes;

public class SettingsItemBinding extends TwoLineTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mRootLayout;

    public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root at 0 and the two text views at 1 and 2, which are
        // handed to the superclass in the order 2 then 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-invalidation bit and bit 0x1 comes from setItem; executeBindings
            // treats both the same through mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (Indexes.item == variableId) {

                // Whatever value is passed, setItem receives null; a value for any other id is
                // ignored and false is returned.
                b_2.a(variable);
                setItem(null);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    // The item is not used by the layout, so it is not stored; only a rebind is requested.
    @Override
    public void setItem(ListItem Item) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Either bit clears both texts; for example after setItem the flags are 0x1 and both views
        // are emptied, and nothing else in this class writes to them.
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.primaryText, null);

                TextViewBindingAdapter.setText(this.secondaryText, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
