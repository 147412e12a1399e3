/*
 * Exposes the views of the amount picker layout and inflates LayoutIds.amount_picker. The views
 * include a number picker, a text input and an included tab layout held as inputGroup. Two
 * abstract setters, one for the picker view model and one for the form state, are left to
 * subclasses. The protected fields of matching types are available to hold those values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lorrania.foundation.ui.numberpicker.NumberPicker;

import topup.bindings.PickerViewModel;
import resources.LayoutIds;
import app.topup.AmountFormState;

public abstract class PickerBinding extends ViewDataBinding {

    public final TextInputEditText inputField;
    public final ImageView iconView;
    public final LinearLayout container;
    protected PickerViewModel mViewModel;
    public final NumberPicker numberPicker;
    protected AmountFormState optionModel;
    public final TextView labelText;
    public final TextView unitText;
    /**
     * A nested binding whose tab model is set through TabsBinding.setTabModel, not here.
     */
    public final TabsBinding inputGroup;

    protected PickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
        , NumberPicker numberPicker
        , TextView unitText
        , ImageView iconView
        , TabsBinding inputGroup
        , LinearLayout container
        , TextInputEditText inputField
    ) {
        // Views are assigned from parameters in layout order, and subclasses must keep that order
        // when calling.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.numberPicker = numberPicker;
        this.unitText = unitText;
        this.iconView = iconView;
        this.inputGroup = inputGroup;
        this.container = container;
        this.inputField = inputField;
    }
    public abstract void setViewModel(PickerViewModel ViewModel);
    public abstract void setFormState(AmountFormState formState);
    /**
     * Delegates to the overload below with a null binding component.
     */
    public static PickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Casts the inflated binding; a binding of another type raises ClassCastException.
     */
    public static PickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PickerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.amount_picker, root, attachToRoot, bindingComponent);
    }
}
