/*
 * Abstract binding for a card with an animation view, two buttons, an icon, nine texts, a barrier
 * and two dividers, driven by a QuickActionModel through setItemModel. No inflate helper is
 * declared here, so the concrete binding receives its views only through the protected
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import topup.bindings.QuickActionModel;

public abstract class LottieBinding extends ViewDataBinding {
    public final TextView captionText;
    public final LottieAnimationView animationView;
    public final ImageView iconImage;
    public final AppCompatButton primaryButton;
    public final TextView valueText;
    public final TextView detailText;
    public final TextView labelText;
    public final TextView errorText;
    public final TextView hintText;
    /**
     * A constraint Barrier positions other views against the furthest edge of the views it
     * references. It draws nothing itself.
     */
    public final Barrier separatorBarrier;
    public final View bottomDivider;
    public final AppCompatButton secondaryButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView footerText;
    public final View topDivider;
    /**
     * Protected model slot for the subclass setter. It is null until set.
     */
    protected QuickActionModel itemModel;

    /**
     * Views are paired with fields by position. appCompatButton becomes primaryButton,
     * appCompatButton2 becomes secondaryButton, view2 becomes topDivider and view3 becomes
     * bottomDivider. The nine TextViews follow the order written in the body below.
     */
    protected LottieBinding(Object obj, View view, int i, AppCompatButton appCompatButton, ImageView imageView, TextView textView, TextView textView2, TextView textView3, AppCompatButton appCompatButton2, TextView textView4, TextView textView5, TextView textView6, TextView textView7, LottieAnimationView lottieAnimationView, TextView textView8, TextView textView9, Barrier barrier, View view2, View view3) {
        super(obj, view, i);
        this.primaryButton = appCompatButton;
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.secondaryButton = appCompatButton2;
        this.captionText = textView4;
        this.labelText = textView5;
        this.hintText = textView6;
        this.errorText = textView7;
        this.animationView = lottieAnimationView;
        this.detailText = textView8;
        this.footerText = textView9;
        this.separatorBarrier = barrier;
        this.topDivider = view2;
        this.bottomDivider = view3;
    }

    public abstract void setItemModel(QuickActionModel itemModel);
}
