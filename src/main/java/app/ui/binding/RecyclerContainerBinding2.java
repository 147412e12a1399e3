/*
 * Binds a LinearLayout that holds one RecyclerView, and passes that RecyclerView to
 * BrireNoAdapter.bindRecyclerView. setItems sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings makes the call when either bit is set. No fields are observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import resources.Indexes;

public class RecyclerContainerBinding2 extends BaseBindingI {

    private long mDirtyFlags = -1L;
	
	public RecyclerContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the container at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
		// Clears the tag that mapBindings used to locate the RecyclerView.
		recyclerView.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        // set values -> executeBindings
        invalidateAll();
	}
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	
    private final android.widget.LinearLayout mContainer;

	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags == 0) return false;
        }
        return true;
	}
	
	@Override
	public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
	}
	
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change event ever triggers a rebind.
        return false;
	}

	
	@Override
	public boolean setVariable(int variableId , Object variable){
        boolean valueSet = true;
        if (Indexes.items == variableId) {
            // The raw ArrayList cast accepts any element type. A value that is not an ArrayList
            // makes it throw ClassCastException.
            setItems((ArrayList) variable);
        }else {
            valueSet = false;
        }
        return valueSet;
	}

	public void setItems(ArrayList Items) {
        // only marks the binding dirty; the value itself is not kept
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.items);
        super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a bit set during binding is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Either bit triggers the call, whether it came from setItems or from a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            app.brireno.BrireNoAdapter.bindRecyclerView(this.recyclerView, null);
        }
	}
}
