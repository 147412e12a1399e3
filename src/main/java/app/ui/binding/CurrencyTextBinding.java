/*
 * Binds a single currency text view to three values, an amount, a label and a currency position,
 * each set through its own setter or by id through setVariable(). Each setter stores its value,
 * raises its own bit (1, 2 or 4) and requests a rebind; invalidateAll() uses bit 8. Whenever any
 * bit is set, executeBindings() passes all three current values to one bindCurrencyText() call, so
 * the view gets a consistent triple.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import app.widgets.WidgetBindings;
import currency.CurrencyPosition;
import resources.Indexes;

public class CurrencyTextBinding extends CurrencyFieldsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views carry ids, so mapBindings() finds the single view through its binding tag at slot
     * 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public CurrencyTextBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private CurrencyTextBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (CurrencyTextCustomView) objects[0]);
        this.amountField.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies outside the three setter bits but inside mask 15, so it forces the bind
            // without marking any value as changed.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (Indexes.amount == variableId) {
            // The casts throw ClassCastException when the value for a matched id has another type;
            // null passes each cast.
            setAmount((Float) variable);
        } else if (Indexes.label == variableId) {
            setLabel((String) variable);
        } else if (Indexes.style == variableId) {
            setStyle((CurrencyPosition) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setAmount(Float value) {
        this.amountValue = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(Indexes.amount);
        super.requestRebind();
    }

    public void setLabel(String label) {
        this.currencyCode = label;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(Indexes.label);
        super.requestRebind();
    }

    public void setStyle(CurrencyPosition style) {
        this.formatter = style;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(Indexes.style);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String label;
        CurrencyPosition style;
        long j;
        Float value;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        value = this.amountValue;
        label = this.currencyCode;
        style = this.formatter;
        // Mask 15 covers all four bits. Example: setLabel() alone gives j = 2, and 2 & 15 = 2, so
        // the view is rebound with the new label plus the stored amount and style.
        if ((j & 15L) != 0) {
            WidgetBindings.bindCurrencyText(this.amountField, style, null, value, label);
        }
    }
}
