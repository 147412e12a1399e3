/*
 * Declares typed references for a generated subclass to a password field layout: a label, a
 * TextInputLayout with its TextInputEditText, a show-password checkbox, and helper and error texts
 * inside a container. The subclass supplies setViewModel, and the model sits in a protected field
 * with no getter here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.view.PasswordEditText;

public abstract class PasswordInputBinding extends ViewDataBinding {

    /**
     * Holds the PasswordFieldViewModel nested in PasswordEditText; null until a subclass assigns
     * it.
     */
    protected PasswordEditText.PasswordFieldViewModel mPasswordViewModel;
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    public final androidx.appcompat.widget.AppCompatTextView helperText;
    public final com.google.android.material.textfield.TextInputEditText passwordEditText;
    public final AppCompatTextView passwordLabel;

    public final AppCompatCheckBox showPasswordCheckBox;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final ConstraintLayout passwordContainer;
    /**
     * Order: edit text, label, checkbox, layout, container, then error and helper texts. errorText
     * and helperText share a type, so swapping them compiles but binds the wrong views.
     */
    protected PasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.textfield.TextInputEditText passwordEditText
            , AppCompatTextView passwordLabel
            , AppCompatCheckBox showPasswordCheckBox
            , com.google.android.material.textfield.TextInputLayout passwordLayout
            , ConstraintLayout passwordContainer
            , androidx.appcompat.widget.AppCompatTextView errorText
            , androidx.appcompat.widget.AppCompatTextView helperText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEditText = passwordEditText;
        this.passwordLabel = passwordLabel;
        this.showPasswordCheckBox = showPasswordCheckBox;
        this.passwordLayout = passwordLayout;
        this.passwordContainer = passwordContainer;
        this.errorText = errorText;
        this.helperText = helperText;
    }

    /**
     * Each concrete subclass must implement this; the base provides no default behaviour.
     */
    public abstract void setViewModel(PasswordEditText.PasswordFieldViewModel ViewModel);
}
