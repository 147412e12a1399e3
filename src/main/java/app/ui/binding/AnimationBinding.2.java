package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import resources.LayoutIds;

/**
 * Base binding for the animation_message layout: a Lottie animation, an icon, a title and a
 * subtitle, with no variables.
 */
@SuppressWarnings("unused")
public abstract class AnimationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * The lottieAnimationView argument is stored as animationView.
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
    }

    @NonNull
    public static AnimationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Inflation here always passes a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static AnimationBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The cast holds only if animation_message maps to a subclass of this type; otherwise it
        // throws ClassCastException.
        return (AnimationBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.animation_message, root, attachToRoot, bindingComponent);
    }
}
