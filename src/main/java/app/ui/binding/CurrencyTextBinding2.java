/*
 * Abstract binding for a layout with one CurrencyTextCustomView, fed from an AutoTopUpUIItem
 * through the subclass's setViewModel and inflated from LayoutIds.currencyText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.topup.AutoTopUpUIItem;
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import resources.LayoutIds;

public abstract class CurrencyTextBinding2 extends ViewDataBinding {
        public final CurrencyTextCustomView currencyText;
    protected AutoTopUpUIItem mViewModel;
    protected CurrencyTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CurrencyTextCustomView currencyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currencyText = currencyText;
    }
    public static CurrencyTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The lookup result is discarded and null is passed on as the binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static CurrencyTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the inflated layout's binding extends this class; otherwise
        // ClassCastException is thrown.
        return (CurrencyTextBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.currencyText, root, attachToRoot, bindingComponent);
    }
    public abstract void setViewModel(AutoTopUpUIItem viewModel);
}
