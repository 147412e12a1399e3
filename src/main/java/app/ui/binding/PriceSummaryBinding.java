/*
 * Declares an abstract binding base for a price summary layout, with all views exposed as final
 * fields. These are icon, arrow and badge images, label, value and subtitle texts, and three
 * currency views for a price, an old price and a new price. A bindable TimelineItem2 is set
 * through an abstract setter. The inflate overloads pass LayoutIds.priceSummary to
 * ViewDataBinding.inflateInternal, whose result is returned as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import resources.LayoutIds;
import app.payment.viewmodel.TimelineItem2;

public abstract class PriceSummaryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final AppCompatImageView imageArrow;
    @NonNull
    public final AppCompatImageView imageBadge;
    @NonNull
    public final CurrencyTextCustomView priceView;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView textValue;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final CurrencyTextCustomView priceOld;
    @NonNull
    public final CurrencyTextCustomView priceNew;

    @Bindable
    protected TimelineItem2 mViewModel;

    /**
     * Stores the nine views in parameter order; _localFieldCount sizes the observable slots
     * ViewDataBinding keeps for this binding.
     */
    protected PriceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageIcon, AppCompatImageView imageArrow, AppCompatImageView imageBadge, CurrencyTextCustomView priceView, TextView textLabel,
            TextView textValue,
            TextView textSubtitle,
            CurrencyTextCustomView priceOld,
            CurrencyTextCustomView priceNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.imageArrow = imageArrow;
        this.imageBadge = imageBadge;
        this.priceView = priceView;
        this.textLabel = textLabel;
        this.textValue = textValue;
        this.textSubtitle = textSubtitle;
        this.priceOld = priceOld;
        this.priceNew = priceNew;
    }

    public abstract void setViewModel(@Nullable TimelineItem2 ViewModel);
    @NonNull
    public static PriceSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The return type is inferred from the generic call, so the binding registered for
     * LayoutIds.priceSummary must extend PriceSummaryBinding or a ClassCastException is thrown.
     */
    @NonNull
    public static PriceSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.priceSummary, root, attachToRoot, component);
    }

}
