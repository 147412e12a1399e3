/*
 * Holds the icon, container, amount and caption views of the currency item layout and inflates
 * LayoutIds.currencyItem through the data binding base class. A concrete subclass implements the
 * six setters, each typed with a boxed value, and six protected fields with the same names and
 * types sit beside them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import resources.LayoutIds;

public abstract class CurrencyItemBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final FrameLayout container;
    public final CurrencyTextCustomView amount;
    public final TextView caption;
    /**
     * Boxed types let these fields hold null, which a primitive float or int could not.
     */
    protected Float mRatio;
    protected String mHint;
    protected Integer mCount;
    protected String mLabel;
    protected Integer mLimit;
    protected Integer mOffset;

    protected CurrencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView icon, FrameLayout container,
        CurrencyTextCustomView amount, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.amount = amount;
        this.caption = caption;
    }

    public static CurrencyItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component on to inflateInternal.
        return inflateInternal(inflater, root, attachToRoot, null);
    }
    public static CurrencyItemBinding inflateInternal(
            LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Throws ClassCastException when the binding built for LayoutIds.currencyItem is not a
        // CurrencyItemBinding.
        return (CurrencyItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.currencyItem, root, attachToRoot, component);
    }

    public abstract void setRatio(Float ratio);

    public abstract void setHint(String hint);

    public abstract void setCount(Integer count);

    public abstract void setLabel(String label);

    public abstract void setLimit(Integer limit);

    public abstract void setOffset(Integer offset);
    }
