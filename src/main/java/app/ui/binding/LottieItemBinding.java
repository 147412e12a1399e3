/*
 * Abstract binding for the Lottie item layout. It exposes an icon, an animation view, title and
 * subtitle texts and a Barrier, and holds a LottieViewModel that subclasses apply in setViewModel.
 * The static inflate methods build an instance from LayoutIds.lottie_item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import topup.bindings.LottieViewModel;
import resources.LayoutIds;

public abstract class LottieItemBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * A ConstraintLayout helper rather than a visible view.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;
    protected LottieViewModel viewModel;

    /**
     * Arguments map in order to icon, animation, title, subtitle and barrier.
     */
    protected LottieItemBinding(Object obj, View view, int i, ImageView imageView, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2, Barrier barrier) {
        super(obj, view, i);
        this.iconView = imageView;
        this.animationView = lottieAnimationView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.barrier = barrier;
    }

    public static LottieItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static LottieItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the inflated view is attached to viewGroup.
        return (LottieItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.lottie_item, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable LottieViewModel lottieViewModel);
}
