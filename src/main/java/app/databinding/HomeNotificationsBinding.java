/*
 * Binds the home notifications layout to a NotificationViewModel and uses it only to show or hide
 * the tab layout. Setting the model sets bit 0x1 and requests a rebind. executeBindings then reads
 * the page index and sets tabLayout to VISIBLE or GONE. No LiveData is observed, so later changes
 * inside the model show only after the model is set again or invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import it.vodafone.myVodafoneBusiness.R;
import app.notifications.NotificationViewModel;

public class HomeNotificationsBinding extends AbstractHomeNotificationsBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 are found by id. Slot 0 (the root) and slot 1 (the tab layout) are not listed
     * and are located by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.notifications_top_view, 4);
        sViewsWithIds.put(R.id.homeScroll, 5);
        sViewsWithIds.put(R.id.homeScrollContent, 6);
        sViewsWithIds.put(R.id.homeScrollBackground, 7);
        sViewsWithIds.put(R.id.notifications_viewpager, 8);
    }

    private final CoordinatorLayout rootLayout7;
    /**
     * Bit meanings: 0x1 means the model was set and 0x2 means full invalidation. 0x4 and 0x8
     * record which branch was taken for tab visibility.
     */
    private long mDirtyFlags = -1L;

    public HomeNotificationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Views are passed in the base constructor's parameter order, with the
        // tab layout in slot 1 passed last.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (CollapsingToolbarLayout) bindings[3]
                , (NestedScrollView) bindings[5]
                , (View) bindings[7]
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[4]
                , (ViewPager2) bindings[8]
                , (TabLayout) bindings[1]
        );
        this.rootLayout7 = (CoordinatorLayout) bindings[0];
        this.rootLayout7.setTag(null);
        // Clears the binding tag that let mapBindings find the tab layout, since it has no id
        // entry above.
        this.tabLayout.setTag(null);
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
        if (137 == variableId) {
            setNotificationsModel((NotificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotificationsModel(NotificationViewModel notificationsViewModel) {
        this.notificationsViewModel = notificationsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dirtyFlags0 = 0;
        int notificationsViewModelPageIndex = 0;
        boolean dirtyFlags00 = false;
        // Mask 0x3 covers both a newly set model and a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            NotificationViewModel notificationsModel = this.notificationsViewModel;
            if (notificationsModel != null) {
                // With no model the index stays 0, which leads to GONE.
                notificationsViewModelPageIndex = notificationsModel.getPageIndex();
            }
            // tabs are only shown when there is more than one page
            dirtyFlags00 = notificationsViewModelPageIndex > 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (dirtyFlags00) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: getPageIndex() returning 2 gives VISIBLE. Returning 1 or 0 gives GONE, the
            // same result as having no model.
            dirtyFlags0 = dirtyFlags00 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            tabLayout.setVisibility(dirtyFlags0);
        }
    }
}
