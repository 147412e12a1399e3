/*
 * Binds a speed-test history footer that has no data variables. The constructor locates the root
 * layout and the footer text view, and executeBindings only resets the dirty flags. Dirty state
 * starts with every bit set, and invalidateAll marks bit 1 before requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class SpeedTestHistoryFooterBinding extends SpeedTestHistoryFooterBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps that view id to binding index 1, so mapBindings finds the footer text by its id and
        // it becomes footerText in the base class.
        viewIdMap.put(R.id.speed_test_history_footer_item, 1);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public SpeedTestHistoryFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 2 slots: 0 for the root ConstraintLayout and 1 for the view found through
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private SpeedTestHistoryFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int var, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so the pass only resets the flags, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }
}
