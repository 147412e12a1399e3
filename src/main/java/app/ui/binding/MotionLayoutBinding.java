/*
 * Abstract binding for a tray screen built on a MotionLayout. It exposes twenty-three views,
 * including a Lottie animation, a Barrier and a TobiView, and holds two bindable values: a
 * TrayViewModel and a FragmentManager. Unlike the other holders in this package it has no static
 * inflate method, so instances come only from a subclass constructor that passes every view in
 * declaration order.
 */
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

public abstract class MotionLayoutBinding extends ViewDataBinding {
        public final AppCompatImageView closeIcon;
        public final AppCompatImageView closeButton;
        public final FrameLayout trayContainer;
        public final TextView titleText;
        /**
         * A plain View, so it can be any widget type, unlike the typed fields around it.
         */
        public final View closeArea;
        public final View trayHandle;
        public final View thirdView;
        public final FrameLayout dragHandle;
        public final TextView badgeText;
        public final LinearLayout badgeContainer;
        public final TextView descriptionText;
        public final LinearLayout descriptionContainer;
        public final TextView trayTitleText;
        public final View firstDivider;
        public final View secondDivider;
        public final LinearLayout endItemsContainer;
        public final LinearLayout startItemsContainer;
        /**
         * A ConstraintLayout Barrier draws nothing; it only positions views against the outermost
         * edge of the views it references.
         */
        public final Barrier contentBarrier;
        /**
         * Holds the Lottie animation; nothing in this class starts or stops it.
         */
        public final LottieAnimationView animation;
        public final View fourthView;
        public final View fifthView;
        /**
         * The MotionLayout whose constraint sets drive the tray's animated transitions.
         */
        public final MotionLayout trayMotionLayout;
        public final TobiView tobiView;
    protected TrayViewModel mViewModel;
    /**
     * A second bindable value kept next to the view model; it stays null until a subclass assigns
     * it.
     */
    protected FragmentManager mFragmentManager;
    protected MotionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView closeIcon
        , AppCompatImageView closeButton
        , FrameLayout trayContainer
        , TextView titleText
        , View closeArea
        , View trayHandle
        , View thirdView
        , FrameLayout dragHandle
        , TextView badgeText
        , LinearLayout badgeContainer
        , TextView descriptionText
        , LinearLayout descriptionContainer
        , TextView trayTitleText
        , View firstDivider
        , View secondDivider
        , LinearLayout endItemsContainer
        , LinearLayout startItemsContainer
        , Barrier contentBarrier
        , LottieAnimationView animation
        , View fourthView
        , View fifthView
        , MotionLayout trayMotionLayout
        , TobiView tobiView
        ) {
        // Each view is stored in the field with the same name as its parameter, so argument order
        // must match the parameter list exactly.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.closeButton = closeButton;
        this.trayContainer = trayContainer;
        this.titleText = titleText;
        this.closeArea = closeArea;
        this.trayHandle = trayHandle;
        this.thirdView = thirdView;
        this.dragHandle = dragHandle;
        this.badgeText = badgeText;
        this.badgeContainer = badgeContainer;
        this.descriptionText = descriptionText;
        this.descriptionContainer = descriptionContainer;
        this.trayTitleText = trayTitleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.endItemsContainer = endItemsContainer;
        this.startItemsContainer = startItemsContainer;
        this.contentBarrier = contentBarrier;
        this.animation = animation;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.trayMotionLayout = trayMotionLayout;
        this.tobiView = tobiView;
    }
}
