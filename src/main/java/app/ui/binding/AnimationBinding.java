/*
 * Declares an abstract data binding base for a layout built around a Lottie animation view. Its
 * views are public final fields, and it has one bindable ProductSetupViewModel whose setter
 * subclasses implement. The two constructors cover two view sets: one fills the action button and
 * text pair, the other the icon, title and subtitle views, and each sets the fields of the other
 * set to null. The static inflate path gets the default binding component, then inflateInternal
 * asks ViewDataBinding to inflate LayoutIds.animation_message and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import resources.LayoutIds;

import app.ui.customize.ProductSetupViewModel;

/**
 * Base for a layout with an animation view, an action button and two texts, bound to a
 * ProductSetupViewModel.
 * <p>
 * Base binding for the animation_message layout: a Lottie animation, an icon, a title and a
 * subtitle, with no variables.
 */
@SuppressWarnings("unused")
public abstract class AnimationBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final Button buttonAction;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;

    // views
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    @Bindable
    protected ProductSetupViewModel viewModel;

    /**
     * Button variant: iconView, titleView and subtitleView stay null, so code that reads them must
     * know which constructor the concrete subclass called.
     */
    protected AnimationBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, Button buttonAction, TextView textTitle, TextView textSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.buttonAction = buttonAction;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.iconView = null;
        this.titleView = null;
        this.subtitleView = null;
    }

    /**
     * Icon variant: buttonAction, textTitle and textSubtitle stay null, and localFieldCount is
     * passed on to size the observable slots that ViewDataBinding tracks.
     */
    protected AnimationBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final LottieAnimationView lottieAnimationView
            , @NonNull final AppCompatImageView iconView
            , @NonNull final TextView titleView
            , @NonNull final TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = lottieAnimationView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.buttonAction = null;
        this.textTitle = null;
        this.textSubtitle = null;
    }

    @NonNull
    public static AnimationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Inflation here passes the default binding component.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only if the binding class registered for LayoutIds.animation_message
     * extends AnimationBinding; otherwise a ClassCastException is thrown. With attachToRoot true
     * the inflated view is added to root.
     */
    @NonNull
    public static AnimationBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (AnimationBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.animation_message, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable ProductSetupViewModel ViewModel);}
