/*
 * Holds the view references for the add-on item layout and inflates LayoutIds.addonItem through
 * the data binding base class. A concrete subclass implements setPresenter, which takes a
 * PickerItem, and the protected mPresenter field sits beside that setter.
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

import app.datepicker.PickerItem;
import resources.LayoutIds;

public abstract class AddonItemBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView icon;
    public final CurrencyTextCustomView price;
    public final TextView subtitle;
    public final TextView status;
    public final TextView description;
    protected PickerItem mPresenter;

    protected AddonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, ImageView icon,
        CurrencyTextCustomView price,
        TextView subtitle, TextView status, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.price = price;
        this.subtitle = subtitle;
        this.status = status;
        this.description = description;
    }

    public static AddonItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component on to inflateInternal.
        return inflateInternal(inflater, root, attachToRoot, null);
    }
    public static AddonItemBinding inflateInternal(
            LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Throws ClassCastException when the binding built for LayoutIds.addonItem is not an
        // AddonItemBinding; attachToRoot decides whether the inflated view is added to root.
        return (AddonItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.addonItem, root, attachToRoot, component);
    }

    public abstract void setPresenter(PickerItem presenter);
    }
