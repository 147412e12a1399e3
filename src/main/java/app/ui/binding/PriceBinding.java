/*
 * Binds a payment package tile to a PaymentPackageUiItem. The tile has a currency amount view, two
 * text views and a root layout whose selected state follows the item. setItem stores the item in
 * the inherited currencyItem field, sets dirty bit 1 and requests a rebind; invalidateAll sets bit
 * 2 for the first bind. executeBindings treats either bit the same way and pushes every value in
 * one pass, because the item is not observed and has no per-property bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import app.chips.ChipBar;
import currency.CurrencyPosition;
import app.dashboard3.CheckBindings;
import app.payment2.BindingTextAdapters;
import app.widgets.WidgetBindings;
import app.payment2.PaymentPackageUiItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.Indexes;

public class PriceBinding extends CurrencyAmountBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes or ID-only views, mapBindings returns the four tagged views at indices 0-3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public PriceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable slots, so changes inside the item reach the views only through a
        // new setItem call.
        super(bindingComponent, root, 0, (CurrencyTextCustomView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.amountView.setTag(null);
        this.labelView.setTag(null);
        this.detailView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field callback can mark this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (Indexes.item != variableId) {
            return false;
        }
        setItem((PaymentPackageUiItem) variable);
        return true;
    }

    @Override // app.ui.binding.CurrencyAmountBinding3
    public void setItem(PaymentPackageUiItem item) {
        this.currencyItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(Indexes.item);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String desc;
        String currencyCode;
        String label;
        boolean valueSelected;
        float amountValue;
        CurrencyPosition position;
        String pattern;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentPackageUiItem item = this.currencyItem;
        // Mask 3 covers the item bit (1) and the first-bind bit (2); either one refreshes all six
        // targets.
        long itemFlags = dirtyFlags & 3;
        // A null item, or no relevant bit, yields null texts, false selection and amount 0.0f, so
        // clearing the item also clears the views.
        if (itemFlags == 0 || item == null) {
            CurrencyPosition position2 = null;
            desc = null;
            currencyCode = null;
            label = null;
            pattern = null;
            valueSelected = false;
            amountValue = 0.0f;
            position = position2;
        } else {
            desc = item.getTitle();
            currencyCode = item.getCurrencySymbol();
            label = item.getAmountText();
            valueSelected = item.isSelected();
            amountValue = item.getAmount();
            position = item.getCurrencySymbolPosition();
            pattern = item.getDecimalPattern();
        }
        // Example: setItem(null) leaves the flags at 1, so itemFlags is 1. The null-item branch
        // above fills in defaults, and every view is rewritten with them.
        if (itemFlags != 0) {
            BindingTextAdapters.setDecimalPattern(this.amountView, pattern);
            WidgetBindings.bindCurrencyText(this.amountView, position, null, amountValue, currencyCode);
            TextViewBindingAdapter.setText(this.labelView, label);
            TextViewBindingAdapter.setText(this.detailView, desc);
            // valueSelected drives both the bold detail text and the root's selected state, which
            // keeps the two in step.
            CheckBindings.setBold(this.detailView, valueSelected);
            ChipBar.setSelectedState(this.rootLayout, valueSelected);
        }
    }
}
