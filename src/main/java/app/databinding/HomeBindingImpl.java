/*
 * Concrete binding for the home layout. mapBindings turns the inflated tree into an 11-slot array,
 * and the private constructor casts the slots into HomeBinding's fields and keeps the
 * CoordinatorLayout root for itself. With no variables and no observed fields, the binding cycle
 * reduces to one dirty bit: invalidateAll sets it, and executeBindings clears it without writing
 * to views. hasPendingBindings reports that bit, and setVariable accepts any id without storing
 * the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.vodafone.myVodafoneBusiness.R;

public class HomeBindingImpl extends HomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout id to its array slot. Slot 0 belongs to the root, so the ten ids use slots
     * 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.headerContainer, 3);
        sViewsWithIds.put(R.id.homeScroll, 4);
        sViewsWithIds.put(R.id.homeScrollContent, 5);
        sViewsWithIds.put(R.id.left_guideline, 6);
        sViewsWithIds.put(R.id.right_guideline, 7);
        sViewsWithIds.put(R.id.main_container, 8);
        sViewsWithIds.put(R.id.news_stories_container, 9);
        sViewsWithIds.put(R.id.dashboard_items_container, 10);
    }

    /**
     * CoordinatorLayout root taken from slot 0. HomeBinding has no field for it, so it is kept
     * here.
     */
    private final CoordinatorLayout coordinatorRoot;

    /**
     * Every bit is set at construction, so the binding reads as pending before invalidateAll runs.
     * A value of 0 means fully bound.
     */
    private long mDirtyFlags = -1L;

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 11 slots: the root plus the ten registered ids.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

    private HomeBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // The casts follow sViewsWithIds but are listed in HomeBinding's constructor order. For
        // example slot 10, the dashboard items container, is passed third, and slot 3, the header
        // container, fourth.
        super(bindingComponent, root, 0,
            (AppBarLayout) bindings[1],
            (CollapsingToolbarLayout) bindings[2],
            (android.widget.FrameLayout) bindings[10],
            (android.widget.FrameLayout) bindings[3],
            (NestedScrollView) bindings[4],
            (ConstraintLayout) bindings[5],
            (Guideline) bindings[6],
            (android.widget.LinearLayout) bindings[8],
            (android.widget.FrameLayout) bindings[9],
            (Guideline) bindings[7]);

    this.coordinatorRoot = (CoordinatorLayout) bindings[0];

    // Clears the root's layout tag; the root is already held in coordinatorRoot.
    this.coordinatorRoot.setTag(null);

    // Stores this binding as the root view's tag, so the library can map the view back to its
    // binding.
    setRootTag(root);

    // Sets the single dirty bit and requests the first pass.
    invalidateAll();
  }

    @Override
    public boolean hasPendingBindings() {
        // Locked like the writers, so the flag is never read in the middle of an update.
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
            // Assigns rather than ORs, because 1 is the only flag used.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // No observed fields exist, so nothing can mark this binding dirty from outside.
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
            @Nullable Object variable) {
        // Reports true for any id, and the value is not kept.
        boolean result = true;

    return result;
  }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Only clears the flags, because there are no expressions to apply.
                this.mDirtyFlags = 0;
        }
    }
}
