/*
 * Abstract binding for a row made of an icon, a label and a currency amount custom view. It keeps
 * six display inputs (ratio, code, color, label, size, style) in protected fields that a concrete
 * subclass fills through the abstract setters. The static inflate methods load
 * LayoutIds.currencyAmount and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import resources.LayoutIds;

public abstract class CurrencyAmountBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final TextView labelText;
    public final CurrencyTextCustomView amountView;
    /**
     * All six inputs are boxed or reference types, so each stays null until its setter assigns it.
     */
    protected Integer mAmountColor;
    protected Integer mAmountSize;
    protected Integer mAmountStyle;
    protected String mAmountLabel;
    protected String mAmountCode;
    protected Float mAmountRatio;

    /**
     * The three view references are final and assigned once here.
     */
    protected CurrencyAmountBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageView iconView, TextView labelText, CurrencyTextCustomView amountView) {
        super(dataBindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
        this.amountView = amountView;
    }

    public abstract void setRatio(Float ratio);

    public abstract void setCode(String code);

    public abstract void setColor(Integer color);

    public abstract void setLabel(String label);

    public abstract void setSize(Integer size);

    public abstract void setStyle(Integer style);

    /**
     * Discards the default component and delegates with a null component.
     */
    public static CurrencyAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return CurrencyAmountBinding.inflate(inflater, parent, attachToParent, null);
    }

    public static CurrencyAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        return (CurrencyAmountBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.currencyAmount, parent, attachToParent, dataBindingComponent);
    }

}
