/*
 * Holds two buttons, a ConstraintLayout Barrier, a Lottie animation view and two texts, together
 * with a ConsentViewModel2 field. No setter or inflate helper exists, so the model is reachable
 * only from a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.consent.ui.ConsentViewModel2;

public abstract class LottieBinding2 extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    /**
     * A Barrier draws nothing; it only gives constrained views a shared movable edge, so there is
     * no content to bind to it.
     */
    @NonNull
    public final Barrier contentBarrier;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView subtitleText;
    protected ConsentViewModel2 lottieState;

    /**
     * Six views are stored in parameter order; actionButton and secondaryButton share a type, so
     * their order alone decides which is which.
     */
    protected LottieBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             Button actionButton, Barrier contentBarrier, LottieAnimationView animationView,
                             TextView titleText, Button secondaryButton, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentBarrier = contentBarrier;
        this.animationView = animationView;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
    }

}
