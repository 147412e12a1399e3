/*
 * Abstract holder whose view references are assigned once in the constructor and are final
 * afterwards. Instances come from inflateInternal with LayoutIds.currencyImage, and a concrete
 * subclass decides how the model passed to setViewModel reaches the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import resources.LayoutIds;
import shop.addon.ObreViaViewModel;

/**
 * Abstract holder for two images, a title, a subtitle and a currency text, bound to a
 * ObreViaViewModel.
 */
public abstract class CurrencyImageBinding extends ViewDataBinding {
        public final ImageView firstImage;
        public final ImageView secondImage;
        public final TextView titleText;
        /**
         * A custom currency widget rather than a plain TextView, so the amount is formatted by
         * that view.
         */
        public final CurrencyTextCustomView currencyText;
        public final TextView subtitleText;
    protected ObreViaViewModel mViewModel;
    /**
     * Views are assigned in parameter order, so a subclass must pass them in exactly this order or
     * the fields point at the wrong widgets.
     */
    protected CurrencyImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage
        , ImageView secondImage
        , TextView titleText
        , CurrencyTextCustomView currencyText
        , TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.currencyText = currencyText;
        this.subtitleText = subtitleText;
    }
    public static CurrencyImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default-component lookup result is unused; the overload gets null as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static CurrencyImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding class does not extend this
        // type.
        return (CurrencyImageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.currencyImage, root, attachToRoot, bindingComponent);
    }
    public abstract void setViewModel(ObreViaViewModel viewModel);
}
