/*
 * Holds the single amount view for a currency-field layout and three protected variables (an
 * amount, a currency code and a CurrencyPosition). No setters or inflate helpers are declared, so
 * only a subclass can read or assign these variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import currency.CurrencyPosition;

public abstract class CurrencyFieldsBinding extends ViewDataBinding {
    @NonNull
    public final CurrencyTextCustomView amountField;
    protected Float amountValue;
    protected String currencyCode;
    protected CurrencyPosition formatter;

    protected CurrencyFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CurrencyTextCustomView amountField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountField = amountField;
    }

}
