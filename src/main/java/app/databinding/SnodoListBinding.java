/*
 * Binds a loading list layout that has no variables and observes no values. The constructor only
 * hands the five mapped views (progress bar, scroll container, two text views and a recycler view)
 * to the superclass. The binding cycle does nothing beyond clearing its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.R;

public class SnodoListBinding extends LoadingListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The four child views are found by id into slots 1 to 4,
        // and the root fills slot 0.
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader_snodo, 1);
        sViewsWithIds.put(R.id.snodo_title, 2);
        sViewsWithIds.put(R.id.snodo_description, 3);
        sViewsWithIds.put(R.id.snodo_recycler_view, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    public SnodoListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private SnodoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field ids, since nothing is observed.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            );
        // Only the root carried a binding tag to clear.
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so any id is reported as set without anything being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to write. Clearing the flag makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
