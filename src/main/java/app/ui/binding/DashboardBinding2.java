/*
 * Declares the views of a dashboard screen and stores references to them. These are greeting,
 * subtitle, header and badge texts, an avatar, a divider, tabs, a collapsing toolbar inside an app
 * bar and coordinator, an action button, a relative-time label and a product pager. Beyond the
 * references, the class holds only a RefreshViewModel slot. Inflating the layout, filling the
 * views and assigning the view model are left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorrania.mva10.framework.dashboard.ui.RelativeTimeTextView;
import com.lorrania.mva10.framework.products.widgets.SwipeDisabledCustomViewPager;

import app.melrivel.RefreshViewModel;

public abstract class DashboardBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textGreeting;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapsing;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final RelativeTimeTextView textLastUpdated;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final SwipeDisabledCustomViewPager pagerProducts;

  /**
   * Protected, so only subclasses assign the view model; nothing in this class reads it.
   */
  protected RefreshViewModel mViewModel;

  protected DashboardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textGreeting, TextView textSubtitle, Guideline guidelineStart, TextView textBadge,
      ImageView imageAvatar, View viewDivider, TabLayout tabLayout,
      CollapsingToolbarLayout toolbarCollapsing, Button buttonAction,
      RelativeTimeTextView textLastUpdated, AppBarLayout appBar, CoordinatorLayout coordinator,
      TextView textHeader, SwipeDisabledCustomViewPager pagerProducts) {
    // The base class receives the root view and the local field count before the view fields are
    // stored. Each field is final and is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.textGreeting = textGreeting;
    this.textSubtitle = textSubtitle;
    this.guidelineStart = guidelineStart;
    this.textBadge = textBadge;
    this.imageAvatar = imageAvatar;
    this.viewDivider = viewDivider;
    this.tabLayout = tabLayout;
    this.toolbarCollapsing = toolbarCollapsing;
    this.buttonAction = buttonAction;
    this.textLastUpdated = textLastUpdated;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.textHeader = textHeader;
    this.pagerProducts = pagerProducts;
  }
}
