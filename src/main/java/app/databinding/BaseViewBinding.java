/*
 * Abstract base for a binding that exposes a text view and a ConstraintLayout root as final public
 * fields and keeps a LoginViewModel for subclasses to use. The constructor only forwards the
 * binding component, the root and the count of observed fields to ViewDataBinding, and subclasses
 * supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import login.LoginViewModel;

public abstract class BaseViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final ConstraintLayout rootLayout;

    // variables
    protected LoginViewModel viewModel;

    protected BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.rootLayout = root;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

}
