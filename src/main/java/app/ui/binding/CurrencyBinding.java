/*
 * Declares the view references and two bindable variables for the currency layout, leaving the
 * setter bodies to a subclass. Callers get an instance through the three-argument inflate. That
 * overload forwards to the four-argument form with a null component, and the four-argument form
 * hands LayoutIds.currency to inflateInternal. The constructor stores the six views it receives
 * under the public field names. Parameter order therefore fixes each view's role: primaryAmount
 * becomes priceNew and secondaryAmount becomes priceOld.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import app.payment.viewmodel.TimelineItem2;
import kotlin.jvm.functions.Function3;
import resources.LayoutIds;

/**
 * Abstract binding for the currency layout, with two separate variables: a TimelineItem2 for
 * amounts and the add-on click callback.
 */
public abstract class CurrencyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final AppCompatImageView trailingIcon;
    @NonNull
    public final CurrencyTextCustomView priceNew;
    @NonNull
    public final CurrencyTextCustomView priceOld;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView textValue;
    protected TimelineItem2 amountState;
    /**
     * Raw three-argument Kotlin function type, so the argument and return types are not checked
     * here; whatever the subclass setter passes is accepted.
     */
    protected Function3 currencyState;

    /**
     * The views are assigned in parameter order, and four of them share a type with another.
     * Swapping two TextView or two CurrencyTextCustomView arguments would compile but bind text to
     * the wrong view.
     */
    protected CurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView leadingIcon, AppCompatImageView trailingIcon,
                              CurrencyTextCustomView primaryAmount, CurrencyTextCustomView secondaryAmount,
                              TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.priceNew = primaryAmount;
        this.priceOld = secondaryAmount;
        this.textLabel = titleText;
        this.textValue = subtitleText;
    }

    @NonNull
    public static CurrencyBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CurrencyBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot,
                                          @Nullable Object component) {
        // root may be null; LayoutInflater then has no parent to attach to, so attachToRoot has no
        // effect.
        return inflateInternal(inflater, LayoutIds.currency, root, attachToRoot, component);
    }

    /**
     * Null is allowed by the annotation; what a null state displays depends on the subclass
     * implementation.
     */
    public abstract void setAmountState(
            @Nullable TimelineItem2 amountState);

    public abstract void setCurrencyState(
            @Nullable Function3 currencyState);

}
