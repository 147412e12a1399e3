/*
 * Holds direct references to the home layout's views: an app bar with a collapsing toolbar, a
 * nested scroll view with its ConstraintLayout content and two guidelines, a LinearLayout main
 * container, and three FrameLayout containers for the header, news stories and dashboard items. A
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each one in a final field. No variables are declared, so this binding only provides typed view
 * access.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout mainContainer;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final FrameLayout newsStoriesContainer;
    @NonNull
    public final FrameLayout dashboardItemsContainer;
    @NonNull
    public final NestedScrollView homeScrollView;
    @NonNull
    public final ConstraintLayout homeScrollContent;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final Guideline rightGuideline;

    /**
     * Parameters do not follow field declaration order; for example dashboardItemsContainer comes
     * third and mainContainer eighth. A subclass must therefore pass views by position to match
     * this exact signature, and any reordering here must be mirrored in every subclass call.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
            FrameLayout dashboardItemsContainer, FrameLayout headerContainer,
            NestedScrollView homeScrollView, ConstraintLayout homeScrollContent,
            Guideline leftGuideline, LinearLayout mainContainer, FrameLayout newsStoriesContainer,
            Guideline rightGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.dashboardItemsContainer = dashboardItemsContainer;
        this.headerContainer = headerContainer;
        this.homeScrollView = homeScrollView;
        this.homeScrollContent = homeScrollContent;
        this.leftGuideline = leftGuideline;
        this.mainContainer = mainContainer;
        this.newsStoriesContainer = newsStoriesContainer;
        this.rightGuideline = rightGuideline;
    }
}
