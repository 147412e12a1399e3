/*
 * Binds a layout whose ConstraintLayout root holds a TabLayout and a ViewPager2, with no variables
 * to bind. sIdsMap gives the tab slot 1 and the pager slot 2 in the array that mapBindings fills.
 * The private constructor passes both to the superclass and keeps slot 0 as the root. The dirty
 * flag only marks one pending rebind and clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.vodafone.myVodafoneBusiness.R;

public class FragmentSpeedTestBindingImpl extends TabbedPagerBinding2 {
    private static final IncludedLayouts sViewsWithIds = null;
    private static final SparseIntArray sIdsMap;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        SparseIntArray positions = new SparseIntArray();
        sIdsMap = positions;
        positions.put(R.id.speed_test_tab, 1);
        sIdsMap.put(R.id.speed_test_pager, 2);
    }

    public FragmentSpeedTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds, always null, is passed where included layouts go, and sIdsMap is passed
        // as the id table. The count 3 is the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds, sIdsMap));
    }

    private FragmentSpeedTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        // The superclass takes the pager before the tab, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0, (ViewPager2) objArray[2], (TabLayout) objArray[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArray[0];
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
            // Nothing is written into the views; clearing the flag is the whole rebind.
            this.mDirtyFlags = 0L;
        }
    }
}
