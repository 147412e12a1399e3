/*
 * Binds a layout with a root ConstraintLayout, one text view found by id, and one view-model
 * variable. The view model is stored on the parent's field, but no view is bound to it, so each
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.bottomcards.DashboardViewModel;
import it.vodafone.myVodafoneBusiness.R;

public class HomeShowMoreBinding extends ItemViewModelBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The text view takes slot 1 and the root takes slot 0, so the array size is 2.
        viewsWithIds.put(R.id.tv_home_show_more_label, 1);
    }

    private long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 137 is handled; any other id returns false. A value that isn't that view-model
        // type throws ClassCastException.
        boolean variableSet = true;
        if (137 == variableId) {
            setViewModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public HomeShowMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private HomeShowMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );

        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class sets, since setViewModel raises none.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(DashboardViewModel viewModel) {
        // Stores the value only. No dirty bit, notification or rebind follows, so this call leaves
        // hasPendingBindings unchanged.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
