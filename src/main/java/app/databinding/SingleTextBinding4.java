package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel3.BrivaNorViewModel;

/**
 * The recent tab's list header (business_selector_recent_header): shows the title of the recent
 * page's view model, variable 137, as SingleTextBinding2 does for the other tab's header. Slot 0
 * is the root and slot 1 the title.
 */
public class SingleTextBinding4 extends ViewDataBinding {
    private final AppCompatTextView titleText;
    private BrivaNorViewModel viewModel;
    private long dirtyFlags = -1L;

    public SingleTextBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SingleTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (137 != variableId) {
            return false;
        }
        this.viewModel = (BrivaNorViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        BrivaNorViewModel model = this.viewModel;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, model == null ? null : model.getTitle());
    }
}
