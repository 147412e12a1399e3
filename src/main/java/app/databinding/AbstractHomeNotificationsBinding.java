/*
 * Gives a collapsing-header notifications screen typed access to its app bar, scroll container,
 * header view, two frames, tab bar and pager, along with a notification view model. Both
 * setViewModel and setNotificationsModel write the model through the subclass's implementation,
 * while getViewModel reads the protected field back, so the getter only reflects what that
 * implementation stores.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.notifications.NotificationViewModel;

public abstract class AbstractHomeNotificationsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final FrameLayout bottomFrame;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final FrameLayout contentFrame;

  public final NestedScrollView nestedScroll;

  protected NotificationViewModel notificationsViewModel;

  public final View headerView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * The parameter order differs from the field declarations: the header view sits between the
   * scroll view and the two frames, and the pager comes before the tab bar.
   */
  protected AbstractHomeNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      NestedScrollView nestedScroll, View headerView, FrameLayout contentFrame,
      FrameLayout bottomFrame, ViewPager2 viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.nestedScroll = nestedScroll;
    this.headerView = headerView;
    this.contentFrame = contentFrame;
    this.bottomFrame = bottomFrame;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  public abstract void setNotificationsModel(NotificationViewModel viewModel);

  /** The screen binds its view model under this name; the generated subclass holds it. */
  public void setViewModel(NotificationViewModel viewModel) {
    setNotificationsModel(viewModel);
  }

  /**
   * Null until notificationsViewModel is assigned.
   */
  public NotificationViewModel getViewModel() {
    return notificationsViewModel;
  }
}
