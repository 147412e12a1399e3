/*
 * Abstract binding for a layout holding two buttons; it exposes them as fields and stores the
 * PairModel that a concrete subclass applies through setPairModel. The static inflate methods load
 * LayoutIds.buttonPair through the data binding library and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import topup.bindings.PairModel;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    protected PairModel mPairModel;

    protected ButtonPairBinding(Object obj, View view, int i, Button button, Button button2) {
        super(obj, view, i);
        this.firstButton = button;
        this.secondButton = button2;
    }

    public static ButtonPairBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The returned default component is discarded; the call always delegates with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static ButtonPairBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ButtonPairBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.buttonPair, viewGroup, z, obj);
    }

    public abstract void setPairModel(PairModel pairModel);
}
