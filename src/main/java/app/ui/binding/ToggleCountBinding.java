/*
 * Exposes a label and a value text view and inflates LayoutIds.toggle_count through two overloads
 * that share one inflateInternal call. Subclasses implement setModel and setCount. Only the count
 * has a protected field here, an Integer that may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import counter.CountModel;
import resources.LayoutIds;

public abstract class ToggleCountBinding extends ViewDataBinding {

    public final TextView labelText;
    protected Integer mCount;
    public final TextView valueText;

    protected ToggleCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }
    public abstract void setModel(CountModel Model);
    public abstract void setCount(Integer Count);
    /**
     * Delegates with a null binding component. If attachToRoot is true, the inflated view is added
     * to root.
     */
    public static ToggleCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The cast raises ClassCastException if the layout's binding is not a ToggleCountBinding.
     */
    public static ToggleCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ToggleCountBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.toggle_count, root, attachToRoot, bindingComponent);
    }
}
