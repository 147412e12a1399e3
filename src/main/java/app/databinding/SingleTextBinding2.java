/*
 * Binds a BrivaNorViewModel's title into one text view. setViewModel, or setVariable with id 137,
 * stores the model, marks bit 1 and requests a rebind. executeBindings then copies getTitle() into
 * titleText. invalidateAll marks bit 2 for a full rebind, so mask 3 covers both cases. The dirty
 * flags are read and written under the object's lock everywhere after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.zenrabex.BrivaNorViewModel;

public class SingleTextBinding2 extends ViewModelHolderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final AppCompatTextView titleText;
    private long dirtyFlags = -1L;

    public SingleTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 2 views: index 0 is the root ConstraintLayout and index 1 is the
        // title text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private SingleTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);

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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int var, Object variable) {
        if (137 == var) {
            this.setViewModel((BrivaNorViewModel) variable);
            return true;
        }
        // Any other variable id is declined with false.
        return false;
    }

    public void setViewModel(BrivaNorViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localFlags;
        synchronized (this) {
            localFlags = this.dirtyFlags;
            // Clearing the flags inside the lock means a setViewModel call made during this pass
            // is not lost; it sets bit 1 again for the next pass.
            this.dirtyFlags = 0L;
        }

        BrivaNorViewModel model = this.viewModel;
        String title = null;

        if ((localFlags & 3L) != 0L && model != null) {
            // With a null model the title stays null, and that null is still handed to setText
            // below.
            title = model.getTitle();
        }

        if ((localFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
