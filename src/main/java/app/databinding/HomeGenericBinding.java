/*
 * Binds a small home card layout to the InfoTextBinding base: a title and an action label inside a
 * root ConstraintLayout. It accepts a DashboardViewModel under variable id 137 and stores it.
 * executeBindings sets no view properties, so a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.bottomcards.DashboardViewModel;
import it.vodafone.myVodafoneBusiness.R;

public class HomeGenericBinding extends InfoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title maps to slot 1 and the action label to slot 2. The base constructor takes them the
     * other way round, label first.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_home_generic_title, 1);
        sViewsWithIds.put(R.id.tv_home_generic_action_label, 2);
    }

    private long dirtyFlags = -1L;

    public HomeGenericBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at index 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeGenericBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the full rebind requested at construction. hasPendingBindings stays
                // true until executeBindings zeroes it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 137 is handled. If the object passed for it is not a DashboardViewModel, the
            // cast throws ClassCastException.
            if (137 == variableId) {
                setViewModel((DashboardViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
