/*
 * Abstract binding for the add-on card layout. It exposes seven views as final fields and holds an
 * AddOnCardState that subclasses apply in setViewModel and getViewModel returns. The static
 * inflate methods build an instance by inflating LayoutIds.add_on_card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.AddOnCardState;
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import resources.LayoutIds;

public abstract class CurrencyBinding2 extends ViewDataBinding {

    @NonNull
    public final CurrencyTextCustomView currencyView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView suffixText;

    @NonNull
    public final TextView unitText;
    /**
     * Holds the last AddOnCardState given to setViewModel; getViewModel returns it and it may be
     * null.
     */
    protected AddOnCardState viewModel;

    /**
     * Parameter order differs from field order: the two ImageViews are left then right icon, and
     * the four TextViews are label, value, unit, then suffix.
     */
    protected CurrencyBinding2(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, CurrencyTextCustomView currencyTextCustomView, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.labelText = textView;
        this.valueText = textView2;
        this.currencyView = currencyTextCustomView;
        this.unitText = textView3;
        this.suffixText = textView4;
    }

    public static CurrencyBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static CurrencyBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // inflateInternal inflates the layout and returns its binding. z decides whether the view
        // is attached to viewGroup.
        return (CurrencyBinding2) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.add_on_card, viewGroup, z, obj);
    }

    @Nullable
    public AddOnCardState getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable AddOnCardState addOnCardState);
}
