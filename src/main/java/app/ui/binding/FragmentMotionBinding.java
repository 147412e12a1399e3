/*
 * Passes the root MotionLayout and a FragmentManager to PullViewBinder.bindMotionLayout. The call
 * happens when the fragment manager is set or the binding is fully refreshed. The eight image
 * views at indices 1 to 8 go to the superclass and are located through the ID table filled in the
 * static block. The MotionLayout at index 0 stays in this class. No fields are observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.dashboard4.PullViewBinder;
import resources.Indexes;
import resources.ViewIds;

public class FragmentMotionBinding extends IconGridBinding {

    private long mDirtyFlags = -1L;
	
	public FragmentMotionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the MotionLayout at 0 and the eight images at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMotionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            );
        this.mMotionLayout = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        // Only the MotionLayout's tag is cleared here; the images are found through sViewsWithIds.
        this.mMotionLayout.setTag(null);
        setRootTag(root);
        // set values -> executeBindings
        invalidateAll();
	}
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each image's view ID to its slot in bindings, so mapBindings can locate those views by
	 * ID.
	 */
	private static final SparseIntArray sViewsWithIds;
	static{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.firstImage, 1);
		sViewsWithIds.put(ViewIds.secondImage, 2);
		sViewsWithIds.put(ViewIds.thirdImage, 3);
		sViewsWithIds.put(ViewIds.fourthImage, 4);
		sViewsWithIds.put(ViewIds.fifthImage, 5);
		sViewsWithIds.put(ViewIds.sixthImage, 6);
		sViewsWithIds.put(ViewIds.seventhImage, 7);
		sViewsWithIds.put(ViewIds.eighthImage, 8);
	}
	
    private final androidx.constraintlayout.motion.widget.MotionLayout mMotionLayout;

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
            // 2 is the full-refresh bit. setFragmentManager adds 0x1, and executeBindings reacts
            // to either bit.
            mDirtyFlags = 2;
        }
        requestRebind();
	}
	
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
	}

	
	@Override
	public boolean setVariable(int variableId , Object variable){
        boolean valueSet = true;
        if (Indexes.fragmentManager == variableId) {
            setFragmentManager((FragmentManager) variable);
        }else {
            valueSet = false;
        }
        return valueSet;
	}

	@Override
	public void setFragmentManager(FragmentManager FragmentManager) {
        // The manager is not observed. Only a new call here or invalidateAll triggers another
        // bindMotionLayout.
        this.fragmentManager = FragmentManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.fragmentManager);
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
        FragmentManager fragmentManager = this.fragmentManager;
        // Either bit rebinds. A null manager is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            PullViewBinder.bindMotionLayout(this.mMotionLayout, fragmentManager);
        }
	}
}
