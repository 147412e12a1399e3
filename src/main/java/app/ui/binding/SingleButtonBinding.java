/*
 * Abstract binding for a single-button layout that stores a ButtonModel in mButtonModel for a
 * subclass to apply through setButtonModel. The static inflate methods load
 * LayoutIds.singleButton, and the three-argument form receives a null component from the shorter
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import topup.bindings.ButtonModel;

public abstract class SingleButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    protected ButtonModel mButtonModel;
    /**
     * actionButton is final, so the button instance stays fixed for the life of the binding.
     */
    protected SingleButtonBinding(Object dataBindingComponent, View root, int localFieldCount, Button actionButton) {
        super(dataBindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setButtonModel(ButtonModel buttonModel);

    public static SingleButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return SingleButtonBinding.inflate(inflater, parent, attachToParent, null);
    }

    public static SingleButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        return (SingleButtonBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.singleButton, parent, attachToParent, dataBindingComponent);
    }

}
