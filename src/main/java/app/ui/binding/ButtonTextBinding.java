/*
 * Abstract binding over a layout with one action button and one label, holding the two views as
 * public fields for callers to configure directly. It declares no variables or setters, so content
 * is set through these view fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView labelText;
    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its observed-field slots
     * from it.
     */
    protected ButtonTextBinding(Object dataBindingComponent, View root, int localFieldCount, Button actionButton, TextView labelText) {
        super(dataBindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.labelText = labelText;
    }

    public static ButtonTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return ButtonTextBinding.inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates LayoutIds.buttonText; the cast throws ClassCastException if that layout's binding
     * is not a ButtonTextBinding.
     */
    public static ButtonTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        return (ButtonTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.buttonText, parent, attachToParent, dataBindingComponent);
    }

}
