/*
 * Binds a layout whose root ConstraintLayout holds a ViewPager, with one variable: a
 * StoryViewModel kept in the parent's mPagerHelper field. The variable is stored directly, without
 * a dirty bit or rebind request, and executeBindings only clears the flags, so no view is updated
 * from it here. hasPendingBindings is true only between invalidateAll and the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.story.StoryViewModel;
import resources.Indexes;
import resources.ViewIds;

public class ViewPagerBinding2 extends ViewPagerBinding
{
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The ViewPager is found by id at slot 1 and handed to the parent. Slot 0 is the tagged
        // root.
        ViewPagerBinding2.VIEW_IDS.put(ViewIds.viewPager, 1);
    }

    public ViewPagerBinding2(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, ViewPagerBinding2.INCLUDES, ViewPagerBinding2.VIEW_IDS));
    }

    private ViewPagerBinding2(final DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, 0, (ViewPager)array[1]);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are declared, so nothing here schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, final Object o) {
        boolean b = true;
        // Accepts only the model id. A value of another type fails the cast with
        // ClassCastException.
        if (Indexes.model == n) {
            this.setCallback((StoryViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setCallback(final StoryViewModel pagerHelper) {
        // Sets no dirty bit and requests no rebind, so storing the helper does not by itself start
        // a binding pass.
        super.mPagerHelper = pagerHelper;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
