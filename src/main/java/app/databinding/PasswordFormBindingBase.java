/*
 * Abstract binding base for a change-password form holding a title, three PasswordEditText fields,
 * an error text, the form layout and four guidelines, each set once in the constructor and kept
 * public final. The ChangePasswordViewModel is kept in mViewModel; concrete subclasses implement
 * setViewModel to store it, and getViewModel returns the last stored value, null before any call.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.view.PasswordEditText;
import login.ChangePasswordViewModel;

public abstract class PasswordFormBindingBase extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final PasswordEditText passwordField;
    public final ConstraintLayout formLayout;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineCenter;
    public final Guideline guidelineBottom;
    public final PasswordEditText newPasswordField;
    public final PasswordEditText confirmPasswordField;
    public final AppCompatTextView errorView;
    // variable values
    protected ChangePasswordViewModel mViewModel;

    protected PasswordFormBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView titleView
        , PasswordEditText passwordField
        , ConstraintLayout formLayout
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , Guideline guidelineCenter
        , Guideline guidelineBottom
        , PasswordEditText newPasswordField
        , PasswordEditText confirmPasswordField
        , AppCompatTextView errorView
        ) {
        // Base construction comes first; localFieldCount sizes the observer slots the subclass
        // will register.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.passwordField = passwordField;
        this.formLayout = formLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineCenter = guidelineCenter;
        this.guidelineBottom = guidelineBottom;
        this.newPasswordField = newPasswordField;
        this.confirmPasswordField = confirmPasswordField;
        this.errorView = errorView;
    }
    public abstract void setViewModel(ChangePasswordViewModel ViewModel);

    public ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

}
