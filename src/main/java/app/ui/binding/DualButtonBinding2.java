/*
 * Abstract binding for a two-button layout that keeps a ProductSetupViewModel in mButtonModel for
 * a subclass to apply through setButtonModel. Unlike the other button bindings in this package, it
 * has no static inflate helper.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.ui.customize.ProductSetupViewModel;

public abstract class DualButtonBinding2 extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    protected ProductSetupViewModel mButtonModel;
    protected DualButtonBinding2(Object dataBindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton) {
        super(dataBindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setButtonModel(ProductSetupViewModel productSetupViewModel);
}
