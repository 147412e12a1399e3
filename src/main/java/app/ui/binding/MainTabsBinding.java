/*
 * Holds the views of the tabbed main screen, from the app bar and collapsing toolbar to the tab
 * strip and pager, and inflates LayoutIds.mainTabs through the data binding base class. A concrete
 * subclass implements setViewModel, which takes a TabViewModel, and the protected mViewModel field
 * is available to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorrania.mva10.framework.dashboard.ui.RelativeTimeTextView;
import com.lorrania.mva10.framework.products.widgets.SwipeDisabledCustomViewPager;

import app.orders.TabViewModel;
import resources.LayoutIds;

public abstract class MainTabsBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView logo;
    public final RelativeTimeTextView relativeTime;
    public final View scrim;
    public final TextView lastUpdatedText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final CoordinatorLayout coordinator;
    public final TabLayout tabs;
    public final SwipeDisabledCustomViewPager pager;
    protected TabViewModel mViewModel;

    /**
     * Arguments arrive in a different order from the field declarations; a subclass must follow
     * this order, which puts appBar first and pager last.
     */
    protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar,
        CoordinatorLayout coordinator,
        TabLayout tabs, ImageView logo,
        View scrim,
        CollapsingToolbarLayout collapsingToolbar,
        TextView titleText, TextView subtitleText,
        TextView lastUpdatedText,
        RelativeTimeTextView relativeTime,
        SwipeDisabledCustomViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.tabs = tabs;
        this.logo = logo;
        this.scrim = scrim;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.lastUpdatedText = lastUpdatedText;
        this.relativeTime = relativeTime;
        this.pager = pager;
    }

    public static MainTabsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component on to inflateInternal.
        return inflateInternal(inflater, root, attachToRoot, null);
    }
    public static MainTabsBinding inflateInternal(
            LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Throws ClassCastException when the binding built for LayoutIds.mainTabs is not a
        // MainTabsBinding; with attachToRoot true, the inflated view is added to root.
        return (MainTabsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.mainTabs, root, attachToRoot, component);
    }

    /**
     * Implemented by the concrete subclass, which decides how the TabViewModel reaches the views.
     */
    public abstract void setViewModel(TabViewModel viewModel);
    }
