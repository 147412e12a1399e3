/*
 * Abstract data-binding base for the payment method layout. It holds eleven final views and two
 * variables: a PaymentMethodsUIItem model and a nullable Boolean expanded flag. A concrete
 * subclass implements both setters and the binding pass. Callers get an instance from inflate,
 * which inflates LayoutIds.payment_method and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chips.PaymentMethodsUIItem;
import resources.LayoutIds;

@SuppressWarnings("unused")
public abstract class PaymentMethodBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatImageView arrowView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView detailTitleView;
    @NonNull
    public final TextView detailValueView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final AppCompatImageView checkIcon;
    // variables
    @Nullable
    protected PaymentMethodsUIItem model;
    /**
     * A Boolean object rather than a primitive, so null is a third value beside true and false.
     */
    @Nullable
    protected Boolean expanded;

    /**
     * Stores the eleven views in parameter order. They are final and assigned only here.
     */
    protected PaymentMethodBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final LinearLayout headerLayout
            , @NonNull final TextView titleView
            , @NonNull final AppCompatImageView arrowView
            , @NonNull final AppCompatImageView iconView
            , @NonNull final LinearLayout detailsLayout
            , @NonNull final TextView detailTitleView
            , @NonNull final TextView detailValueView
            , @NonNull final ConstraintLayout rootLayout
            , @NonNull final AppCompatImageView statusIcon
            , @NonNull final TextView statusView
            , @NonNull final AppCompatImageView checkIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.arrowView = arrowView;
        this.iconView = iconView;
        this.detailsLayout = detailsLayout;
        this.detailTitleView = detailTitleView;
        this.detailValueView = detailValueView;
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
        this.statusView = statusView;
        this.checkIcon = checkIcon;
    }

    // variable setters
    public abstract void setModel(@Nullable PaymentMethodsUIItem model);

    public abstract void setExpanded(@Nullable Boolean expanded);

    /**
     * The value returned by getDefaultComponent is not used. Inflation runs with a null component.
     */
    @NonNull
    public static PaymentMethodBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    /**
     * The base class returns the binding created for LayoutIds.payment_method. The cast throws
     * ClassCastException if that layout is bound to another type.
     */
    @NonNull
    public static PaymentMethodBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (PaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.payment_method, root, attachToRoot, bindingComponent);
    }
}
