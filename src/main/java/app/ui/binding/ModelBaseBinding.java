/*
 * Abstract binding base holding one nullable AbstractFormViewModel in a protected field. It
 * declares no setter, views or inflate helpers, so subclasses manage that field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.address.AbstractFormViewModel;

public abstract class ModelBaseBinding extends ViewDataBinding {

    @Nullable
    protected AbstractFormViewModel screenModel;

    protected ModelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
