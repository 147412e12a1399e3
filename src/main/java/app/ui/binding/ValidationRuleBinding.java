/*
 * Abstract data-binding base for one validation rule row. It holds a text view, an image view and
 * the root layout, plus a nullable ValidationBinder model that the concrete binding sets through
 * setModel. inflate creates instances from LayoutIds.validation_rule.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.password.ValidationBinder;
import resources.LayoutIds;

@SuppressWarnings("unused")
public abstract class ValidationRuleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    @Nullable
    protected ValidationBinder model;

    /**
     * Stores the three views in parameter order. localFieldCount goes to ViewDataBinding as the
     * number of observed slots.
     */
    protected ValidationRuleBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final TextView textView
            , @NonNull final ImageView imageView
            , @NonNull final ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

    // variable setters
    public abstract void setModel(@Nullable ValidationBinder model);

    /**
     * The value returned by getDefaultComponent is not used. Inflation runs with a null component.
     */
    @NonNull
    public static ValidationRuleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    /**
     * Casts the binding the base class creates for LayoutIds.validation_rule. The cast throws
     * ClassCastException if that layout has another binding type.
     */
    @NonNull
    public static ValidationRuleBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (ValidationRuleBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.validation_rule, root, attachToRoot, bindingComponent);
    }
}
