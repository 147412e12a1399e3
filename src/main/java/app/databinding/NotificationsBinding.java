package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.notifications.NotificationViewModel;

/**
 * View references for the notifications screen; data arrives through the NotificationViewModel set
 * by setViewModel.
 */
public abstract class NotificationsBinding extends ViewDataBinding {
  public final FrameLayout dataContent;

  public final AppCompatTextView emptyState;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final ProgressBar loader;

  public final RecyclerView notificationsRecycler;

  public final AppCompatImageView refreshIcon;

  protected NotificationViewModel mViewModel;

  public final AppCompatTextView title;

  /**
   * Arguments bind by position. guidelineStart comes before guidelineEnd and title before
   * emptyState, and each pair shares a type, so a swap compiles yet misplaces text or margins.
   */
  protected NotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, AppCompatTextView title,
      AppCompatTextView emptyState, AppCompatImageView refreshIcon, FrameLayout dataContent,
      RecyclerView notificationsRecycler, ProgressBar loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.title = title;
    this.emptyState = emptyState;
    this.refreshIcon = refreshIcon;
    this.dataContent = dataContent;
    this.notificationsRecycler = notificationsRecycler;
    this.loader = loader;
  }

  public abstract void setViewModel(NotificationViewModel viewModel);
}
