/*
 * Binds a company-management detail layout whose views are looked up once and handed to the base
 * class. No variables or observables drive it, so each binding pass only clears the dirty state.
 * The constructor maps the views, clears the root's tag and schedules the first pass through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.vodafone.myVodafoneBusiness.R;

public class CompanyManagementDetailBinding6 extends AbstractCompanyManagementBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings fills. Slot 0, the root layout,
     * has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_company_management_detail_label, 1);
        sViewsWithIds.put(R.id.tl_company_management_detail, 2);
        sViewsWithIds.put(R.id.divider_company_management_detail_tab, 3);
        sViewsWithIds.put(R.id.vp_company_management_detail, 4);
    }

    private final ConstraintLayout rootLayout6;

    private long mDirtyFlags = -1L;

    public CompanyManagementDetailBinding6(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in slot 0 plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CompanyManagementDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered. The views are passed in the base constructor's
        // parameter order, not in slot order.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (TabLayout) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (ViewPager2) bindings[4]
        );
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout binding marker from the root once it has been
        // mapped.
        this.rootLayout6.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId without storing the value, so no variable can change
        // what is shown.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate. Resetting the flags is what makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
}
