package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.customize.ProductSetupViewModel;

/**
 * Base for a layout with an animation view, an action button and two texts, bound to a
 * ProductSetupViewModel.
 */
public abstract class AnimationBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final Button buttonAction;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;

    /**
     * Set only through the abstract setViewModel.
     */
    @Bindable
    protected ProductSetupViewModel mViewModel;

    protected AnimationBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, Button buttonAction, TextView textTitle, TextView textSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.buttonAction = buttonAction;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    public abstract void setViewModel(@Nullable ProductSetupViewModel ViewModel);}
