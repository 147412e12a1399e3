/*
 * Gives typed access to a primary and a secondary TextView and inflates LayoutIds.twoLineText
 * through the data binding base class. The class keeps no field for the item, so a concrete
 * subclass decides what setItem does with it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import subscription2.ListItem;
import resources.LayoutIds;

/**
 * Abstract binding for a two-line text item, with a ListItem set through setItem.
 */
public abstract class TwoLineTextBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    protected TwoLineTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static TwoLineTextBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component on to inflateInternal.
        return inflateInternal(inflater, root, attachToRoot, null);
    }
    public static TwoLineTextBinding inflateInternal(
            LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Throws ClassCastException when the binding built for LayoutIds.twoLineText is not a
        // TwoLineTextBinding.
        return (TwoLineTextBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.twoLineText, root, attachToRoot, component);
    }

    public abstract void setItem(ListItem item);
    }
