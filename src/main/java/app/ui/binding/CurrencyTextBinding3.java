/*
 * Binds one currency text view to an auto top-up item: the decimal pattern, the selected state and
 * the amount with its currency symbol and position. setViewModel and invalidateAll set dirty bits
 * and request a rebind. executeBindings then takes the bits and, if any are set, reads all five
 * values and pushes them through three static adapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chips.ChipBar;
import app.payment2.BindingTextAdapters;
import app.widgets.WidgetBindings;
import app.topup.AutoTopUpUIItem;
import currency.CurrencyPosition;

public class CurrencyTextBinding3 extends CurrencyTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation, so the mask 0x3 in
     * executeBindings covers both.
     */
    private long mDirtyFlags = -1L;

    public CurrencyTextBinding3(DataBindingComponent bindingComponent, View root) {
        // One binding slot is reserved, for the root view, which is also the currency text view at
        // index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CurrencyTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView) bindings[0]
            );
        this.currencyText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first frame binds even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any variable id other than item is refused with false, so the caller can try another
        // binding.
        if (resources.Indexes.item == variableId) {
            setViewModel((app.topup.AutoTopUpUIItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public  void setViewModel(app.topup.AutoTopUpUIItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.Indexes.item);
        // Rebinding is scheduled, not run here, so several setters called in a row lead to a
        // single executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AutoTopUpUIItem viewModel = mViewModel;
        long changedFlags = dirtyFlags & 0x3L;
        CurrencyPosition viewModelCurrencyPosition = null;
        float viewModelAmount = 0f;
        java.lang.String viewModelLabel = null;
        boolean viewModelFlagged = false;
        java.lang.String viewModelCurrency = null;

        if (changedFlags != 0 && viewModel != null) {
            viewModelCurrencyPosition = viewModel.getCurrencySymbolPositionValue();
            viewModelAmount = viewModel.getAmount();
            viewModelLabel = viewModel.getDecimalFormat();
            viewModelFlagged = viewModel.isSelected();
            viewModelCurrency = viewModel.getCurrencySymbolText();
        }
        // With a null view model the adapters still run, with a null pattern, false selection,
        // amount 0f and null symbol and position, which resets the view.
        if (changedFlags != 0) {
                BindingTextAdapters.setDecimalPattern(this.currencyText, viewModelLabel);
                ChipBar.setSelectedState(this.currencyText, viewModelFlagged);
                WidgetBindings.bindCurrencyText(this.currencyText, viewModelCurrencyPosition, null, viewModelAmount, viewModelCurrency);
        }
    }
}
