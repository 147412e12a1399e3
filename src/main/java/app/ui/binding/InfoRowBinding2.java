/*
 * Binds a ListItem variable to a row with an icon, a label and a sublabel inside a content
 * container. setItem and invalidateAll record bits in mDirtyFlags under the instance lock and
 * request a rebind, and executeBindings consumes those bits. Bit 0x1 marks an item change and 0x2
 * a full rebind, and either one rewrites all three views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widgets.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.Indexes;
import resources.ViewIds;
import subscription2.ListItem;

public class InfoRowBinding2 extends InfoRowBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The content container carries no binding tag, so it is located by id and placed in slot
        // 4 of the bindings array.
        sViewsWithIds.put(ViewIds.contentContainer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InfoRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: slot 0 is the root constraint layout, slots 1 to 3 are the
        // tagged icon and texts, and slot 4 is the container found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoRowBinding2(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.bindingContentView0ContentIconIcon.setTag(null);
        this.bindingContentView0ContentIconLabel.setTag(null);
        this.bindingContentView0ContentIconSublabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root0);
        // Sets the flags to 0x2 so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true only for Indexes.item. The argument is cast to ListItem, so a value of
            // another type fails with a ClassCastException.
            if (Indexes.item == variableId) {
                setItem((ListItem) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ListItem Item) {
        synchronized(this) {
            // ORs in 0x1 so a pending full rebind is kept rather than overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed together under the lock. A setItem racing with this
            // pass marks bit 0x1 again and triggers another pass.
            mDirtyFlags = 0;
        }
        if((dirtyFlags & 0x3L) != 0) {
            this.bindingContentView0ContentIconIcon.setImageBitmap(null);
            TextViewBindingAdapter.setText(this.bindingContentView0ContentIconLabel, null);
            BindingAdapters.bindVisibility(this.bindingContentView0ContentIconLabel, false);
            TextViewBindingAdapter.setText(this.bindingContentView0ContentIconSublabel, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
