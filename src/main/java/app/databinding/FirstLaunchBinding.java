/*
 * Holds the view references of a first-launch screen layout and a slot for a FirstLaunchViewModel.
 * Binding that model is left to a subclass through the abstract setViewModel. Callers reach views
 * through the public final fields, which the constructor sets once and which never change, and
 * read the current model back through getViewModel. The fields include a CoordinatorLayout, an
 * AppBarLayout, a CollapsingToolbarLayout and a NestedScrollView. How they nest is fixed by the
 * layout, not by this class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.vodafone.myVodafoneBusiness.ui.fragment.termsandconditions.FirstLaunchViewModel;

public abstract class FirstLaunchBinding extends ViewDataBinding {

    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ImageView logoImage;
    public final View dividerView;
    public final AppCompatTextView titleText;
    public final ImageView backgroundImage;
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout contentLayout;
    public final FrameLayout bottomContainer;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppBarLayout appBar;
    public final FrameLayout footerContainer;
    public final AppCompatTextView acceptButton;
    public final AppCompatTextView declineButton;
    public final NestedScrollView scrollView;
    public final ImageView heroImage;
    public final View secondaryDivider;
    public final AppCompatTextView bodyText;
    public final AppCompatImageView iconView;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final ImageView closeIcon;
    public final View separator;
    public final ConstraintLayout buttonLayout;
    public final AppCompatImageView arrowIcon;
    public final AppCompatTextView footnoteText;
    /**
     * Starts as null. Nothing in this class assigns it, so it stays null until a subclass or
     * same-package code does.
     */
    protected FirstLaunchViewModel viewModel;

    public FirstLaunchViewModel getViewModel() {
        // Returns the stored reference as is, so a caller sees null before any model has been set.
        return viewModel;
    }

    /**
     * Views arrive in a fixed positional order that must match the fields. Swapping two parameters
     * of the same type, such as startGuideline and endGuideline, would still compile but bind the
     * wrong view.
     */
    protected FirstLaunchBinding(Object dataBindingComponent, View root, int localFieldCount, Guideline startGuideline, Guideline endGuideline, ImageView logoImage, View dividerView, AppCompatTextView titleText, ImageView backgroundImage, CoordinatorLayout coordinator, ConstraintLayout contentLayout, FrameLayout bottomContainer, CollapsingToolbarLayout collapsingToolbar, AppBarLayout appBar, FrameLayout footerContainer, AppCompatTextView acceptButton, AppCompatTextView declineButton, NestedScrollView scrollView, ImageView heroImage, View secondaryDivider, AppCompatTextView bodyText, AppCompatImageView iconView, Guideline topGuideline, Guideline bottomGuideline, ImageView closeIcon, View separator, ConstraintLayout buttonLayout, AppCompatImageView arrowIcon, AppCompatTextView footnoteText) {
        super(dataBindingComponent, root, localFieldCount);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.logoImage = logoImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.backgroundImage = backgroundImage;
        this.coordinator = coordinator;
        this.contentLayout = contentLayout;
        this.bottomContainer = bottomContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.appBar = appBar;
        this.footerContainer = footerContainer;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.scrollView = scrollView;
        this.heroImage = heroImage;
        this.secondaryDivider = secondaryDivider;
        this.bodyText = bodyText;
        this.iconView = iconView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.closeIcon = closeIcon;
        this.separator = separator;
        this.buttonLayout = buttonLayout;
        this.arrowIcon = arrowIcon;
        this.footnoteText = footnoteText;
    }

    /**
     * Each concrete subclass decides how a new model reaches the views. This base class neither
     * stores the argument nor requests a rebind itself.
     */
    public abstract void setViewModel(FirstLaunchViewModel viewModel);
}
