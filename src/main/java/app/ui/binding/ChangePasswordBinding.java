package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.changepassword.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.ui2.ConstraintBase;
import resources.LayoutIds;

/**
 * Base binding for the change_password layout; all exposed views are fixed at construction and
 * non-null.
 */
@SuppressWarnings("unused")
public abstract class ChangePasswordBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected ChangePasswordViewModel model;

    /**
     * The subclass has already found the views; this constructor only stores them in the public
     * fields.
     */
    protected ChangePasswordBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final Button actionButton
            , @NonNull final TextInputEditText nameInput
            , @NonNull final TextInputLayout nameLayout
            , @NonNull final TextInputEditText emailInput
            , @NonNull final TextInputLayout emailLayout
            , @NonNull final TextInputEditText phoneInput
            , @NonNull final TextInputLayout phoneLayout
            , @NonNull final NestedScrollView scrollView
            , @NonNull final ConstraintBase messageContainer
            , @NonNull final TextView titleView
            , @NonNull final TextView messageView
            , @NonNull final RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.recyclerView = recyclerView;
    }

    // variable setters
    public abstract void setModel(@Nullable ChangePasswordViewModel model);

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Inflation here always passes a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    /**
     * With a null root, attachToRoot has no effect and the binding's root stays detached.
     */
    @NonNull
    public static ChangePasswordBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The cast holds only if change_password maps to a subclass of this type; otherwise it
        // throws ClassCastException.
        return (ChangePasswordBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.change_password, root, attachToRoot, bindingComponent);
    }
}
