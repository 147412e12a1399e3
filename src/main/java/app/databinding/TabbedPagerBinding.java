/*
 * Exposes a ViewPager2 with a TabLayout, a search field, a title, a logo, two constraint sections
 * and two guidelines. It also keeps a view named rootView that is passed separately from the
 * binding root the superclass receives. The model is read through getModel and changed only
 * through the abstract setModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.zenrabex.BrivaNorViewModel;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the tabbed pager layout. It holds the views and a BrivaNorViewModel; a
 * subclass binds the model to the views.
 */
public abstract class TabbedPagerBinding extends ViewDataBinding {

    /**
     * Separate from the root given to the superclass, so it need not be the view getRoot()
     * returns.
     */
    public final View rootView;
    public final ViewPager2 pager;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final AppCompatTextView titleText;
    public final AppCompatEditText searchField;
    public final TabLayout tabLayout;
    public final AppCompatImageView logoImage;
    public final Guideline startGuide;
    public final Guideline endGuide;

    /**
     * Starts null. getModel returns it as stored, so it reflects only what a subclass has
     * assigned.
     */
    @Nullable
    protected BrivaNorViewModel model;


    /**
     * Stores each view unchanged without checks. localFieldCount tells the superclass how many
     * observable fields the subclass tracks.
     */
    protected TabbedPagerBinding(Object bindingComponent, View root, int localFieldCount, View rootView, ViewPager2 pager,
                              ConstraintLayout topLayout, ConstraintLayout bottomLayout, AppCompatTextView titleText,
                              AppCompatEditText searchField, TabLayout tabLayout, AppCompatImageView logoImage,
                              Guideline startGuide, Guideline endGuide) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.pager = pager;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.searchField = searchField;
        this.tabLayout = tabLayout;
        this.logoImage = logoImage;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
    }

    public abstract void setModel(@Nullable BrivaNorViewModel model);

    /**
     * Returns null until a model has been assigned, so callers must handle that case.
     */
    @Nullable
    public BrivaNorViewModel getModel() {
        return model;
    }
}
