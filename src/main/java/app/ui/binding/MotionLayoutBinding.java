package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrania.foundation.ui.tobi.TobiView;
import tray.TrayViewModel;

/**
 * Abstract holder for the tray's motion layout. It has two variables, a view model and a fragment
 * manager, and declares no setter for either.
 */
public abstract class MotionLayoutBinding extends ViewDataBinding {
        public final AppCompatImageView closeIcon;
        public final AppCompatImageView badgeIcon;
        public final FrameLayout badgeFrame;
        public final TextView titleText;
        public final View firstView;
        public final View secondView;
        public final View thirdView;
        public final FrameLayout contentFrame;
        public final TextView countText;
        public final LinearLayout firstRow;
        public final TextView firstText;
        public final LinearLayout secondRow;
        public final TextView secondText;
        public final View firstDivider;
        public final View secondDivider;
        public final LinearLayout firstContainer;
        public final LinearLayout secondContainer;
        public final Barrier contentBarrier;
        public final LottieAnimationView animation;
        public final View fourthView;
        public final View fifthView;
        public final MotionLayout motionLayout;
        public final TobiView tobiView;
    protected TrayViewModel mViewModel;
    /**
     * Stored beside the view model so a subclass can hand it to bound views.
     */
    protected FragmentManager mFragmentManager;
    /**
     * Arguments are positional, and many share View, TextView, LinearLayout or FrameLayout types.
     * A misordered call still compiles but wires the wrong views.
     */
    protected MotionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView closeIcon
        , AppCompatImageView badgeIcon
        , FrameLayout badgeFrame
        , TextView titleText
        , View firstView
        , View secondView
        , View thirdView
        , FrameLayout contentFrame
        , TextView countText
        , LinearLayout firstRow
        , TextView firstText
        , LinearLayout secondRow
        , TextView secondText
        , View firstDivider
        , View secondDivider
        , LinearLayout firstContainer
        , LinearLayout secondContainer
        , Barrier contentBarrier
        , LottieAnimationView animation
        , View fourthView
        , View fifthView
        , MotionLayout motionLayout
        , TobiView tobiView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.badgeIcon = badgeIcon;
        this.badgeFrame = badgeFrame;
        this.titleText = titleText;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.contentFrame = contentFrame;
        this.countText = countText;
        this.firstRow = firstRow;
        this.firstText = firstText;
        this.secondRow = secondRow;
        this.secondText = secondText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.contentBarrier = contentBarrier;
        this.animation = animation;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.motionLayout = motionLayout;
        this.tobiView = tobiView;
    }
}
