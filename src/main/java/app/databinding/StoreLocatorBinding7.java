/*
 * Binds the store locator layout, a tab layout and a view pager, to a StoreLocatorViewModel.
 * setViewModel stores the model but sets no dirty bit, and no expression reads it, so
 * executeBindings only clears the flags. The constructor maps the views, clears the root tag and
 * schedules that first pass.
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
import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel;

public class StoreLocatorBinding7 extends AbstractStoreLocatorBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the tab layout and slot 2 the view pager. Slot 0, the root, has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_locator_tab_layout, 1);
        sViewsWithIds.put(R.id.store_locator_viewpager, 2);
    }

    private final ConstraintLayout rootLayout8;

    private long mDirtyFlags = -1L;

    public StoreLocatorBinding7(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StoreLocatorBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
                , (ViewPager2) bindings[2]
        );
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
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
            // Within this class, 0x2 is the only bit set after construction. hasPendingBindings
            // reports true until executeBindings resets it.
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
        // Id 137 stores the model. Any other id returns false.
        if (137 == variableId) {
            setViewModel((StoreLocatorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No rebind is requested, because nothing in this binding reads the model.
     */
    public void setViewModel(StoreLocatorViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
