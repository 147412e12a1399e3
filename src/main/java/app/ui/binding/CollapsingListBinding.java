/*
 * Holds every view of a dashboard list screen: a collapsing app bar with a header image and a
 * toolbar row, a pull-to-refresh recycler list, several frame layouts, and three nested bindings
 * for the empty, error and loading states. Three bindable inputs feed it: a lifecycle owner, a
 * fragment manager and a DashboardViewModel. Each comes in through an abstract setter that a
 * concrete subclass implements. Every view field is final and is assigned once in the constructor,
 * so it refers to the same view for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dashboard4.DashboardViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SwipeRefreshLayout provides the pull-to-refresh gesture around its child content.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * emptyState, errorState and loadingState are bindings of included layouts, and each one carries
   * its own views and variables.
   */
  @NonNull
  public final IconGridBinding emptyState;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final ScrollableDetailBinding errorState;

  @NonNull
  public final LinearLayout toolbarRow;

  @NonNull
  public final IconTextBinding loadingState;

  /**
   * The view lifecycle owner, set through the abstract setViewLifecycleOwner below, which accepts
   * null.
   */
  @Bindable
  protected androidx.lifecycle.LifecycleOwner lifecycleOwner;

  @Bindable
  protected FragmentManager fragmentManager;

  @Bindable
  protected DashboardViewModel listModel;

  /**
   * super receives the component, the root view and the number of local observable fields that the
   * base class tracks; after that, each view argument is stored in its final field of the same
   * name.
   */
  protected CollapsingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView headerImage, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout contentFrame,
      FrameLayout bottomFrame, CoordinatorLayout coordinator, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, IconGridBinding emptyState, FrameLayout overlayFrame,
      FrameLayout footerFrame, ScrollableDetailBinding errorState, LinearLayout toolbarRow,
      IconTextBinding loadingState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerImage = headerImage;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.bottomFrame = bottomFrame;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyState = emptyState;
    this.overlayFrame = overlayFrame;
    this.footerFrame = footerFrame;
    this.errorState = errorState;
    this.toolbarRow = toolbarRow;
    this.loadingState = loadingState;
  }

  public abstract void setViewLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner);

  public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);

  public abstract void setListModel(@Nullable DashboardViewModel listModel);
}
