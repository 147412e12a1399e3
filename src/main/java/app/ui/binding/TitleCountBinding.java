/*
 * Binds a ConstraintLayout holding a label and a value TextView to a CountModel and a count.
 * setModel stores the model, flags bit 0x1 and requests a rebind, while setCount only stores its
 * value. executeBindings sets both texts to null on a full refresh (0x4) or a model change (0x1).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import counter.CountModel;
import resources.Indexes;

public class TitleCountBinding extends ToggleCountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    private final ConstraintLayout mboundWidget0;
    private CountModel mModel;

    public TitleCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields: neither the model nor the count is watched for changes.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundWidget0 = (ConstraintLayout) bindings[0];
        this.mboundWidget0.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts the model and count ids and returns false for any other id.
        if (Indexes.model == variableId) {
            setModel((CountModel) variable);
        } else {
            if (Indexes.count != variableId) {
                return false;
            }
            // The cast needs an Integer; a variable of another type for the count id throws
            // ClassCastException.
            setCount((Integer) variable);
        }
        return true;
    }

    @Override
    public void setModel(@Nullable CountModel Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        // Only stores the value; no dirty bit is set and no rebind is requested here.
        this.mCount = Count;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0x5 covers the model bit and the full-refresh bit. For example, right after
        // construction the flags are 0x4, so the first pass sets both texts to null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(labelText, null);
            TextViewBindingAdapter.setText(valueText, null);
        }
    }
}
