/*
 * Carries a single String variable and no view references; the constructor only forwards to
 * ViewDataBinding and a subclass implements setTextValue.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {
    protected String textValue;

    protected TextValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTextValue(
            @Nullable String textValue);

}
