/*
 * Holds the left and right buttons and their labels for a two-button layout, all set once by the
 * constructor. The BaseViewModel field is protected and unset here. No setter or inflate helper is
 * declared, so subclasses must supply both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import viewmodel.BaseViewModel;

public abstract class ButtonsBinding extends ViewDataBinding {

    protected BaseViewModel mViewModel;
    public final Button leftButton;
    public final Button rightButton;
    public final TextView leftLabel;
    public final TextView rightLabel;

    protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button leftButton
        , Button rightButton
        , TextView leftLabel
        , TextView rightLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }
}
