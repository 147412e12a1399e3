/*
 * Holds the views of a scrolling detail layout, plus a nullable StatusViewModel. The views are a
 * space, two guidelines, a heading image, a NestedScrollView, and heading title and subtitle
 * texts. setModel is left to a subclass, and this class offers no getter and no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.onboarding.StatusViewModel;

public abstract class ScrollDetailBinding extends ViewDataBinding {


    public final Space spacer;
    public final Guideline startGuide;
    public final AppCompatImageView headingImageView;
    public final Guideline endGuide;
    public final NestedScrollView scrollView;
    public final AppCompatTextView headingTitleTextView;
    public final AppCompatTextView headingSubtitleTextView;

    /**
     * Protected with no getter here, so only subclasses read it; it starts null.
     */
    @Nullable
    protected StatusViewModel model;


    /**
     * Stores each view unchanged without checks. localFieldCount goes to the superclass, which
     * uses it to size the observable fields it tracks.
     */
    protected ScrollDetailBinding(Object bindingComponent, View root, int localFieldCount, Space spacer, Guideline startGuide,
                               AppCompatImageView headingImageView, Guideline endGuide, NestedScrollView scrollView,
                               AppCompatTextView headingTitleTextView, AppCompatTextView headingSubtitleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.spacer = spacer;
        this.startGuide = startGuide;
        this.headingImageView = headingImageView;
        this.endGuide = endGuide;
        this.scrollView = scrollView;
        this.headingTitleTextView = headingTitleTextView;
        this.headingSubtitleTextView = headingSubtitleTextView;
    }

    public abstract void setModel(@Nullable StatusViewModel model);
}
