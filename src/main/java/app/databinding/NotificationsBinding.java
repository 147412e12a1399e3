/*
 * Binds the notifications list screen: a title, an empty-state text, a refresh icon, a FrameLayout
 * content area, a RecyclerView, a progress bar and two guidelines. It also has a
 * NotificationViewModel slot. A subclass stores the model through setViewModel, and getViewModel
 * returns whatever was last stored there, or null before anything is stored.
 */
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

public abstract class NotificationsBinding extends ViewDataBinding {
  public final FrameLayout contentContainer;

  public final AppCompatTextView emptyText;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final ProgressBar progressBar;

  public final RecyclerView notificationsRecyclerView;

  public final AppCompatImageView refreshImage;

  protected NotificationViewModel mViewModel;

  public final AppCompatTextView titleText;

  /**
   * Parameter names differ from fields: title, emptyState, refreshIcon, dataContent,
   * notificationsRecycler and loader fill titleText, emptyText, refreshImage, contentContainer,
   * notificationsRecyclerView and progressBar. Title and emptyState share a type, so their order
   * matters.
   */
  protected NotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, AppCompatTextView title,
      AppCompatTextView emptyState, AppCompatImageView refreshIcon, FrameLayout dataContent,
      RecyclerView notificationsRecycler, ProgressBar loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.titleText = title;
    this.emptyText = emptyState;
    this.refreshImage = refreshIcon;
    this.contentContainer = dataContent;
    this.notificationsRecyclerView = notificationsRecycler;
    this.progressBar = loader;
  }

  public abstract void setViewModel(NotificationViewModel viewModel);

  public NotificationViewModel getViewModel() {
    return mViewModel;
  }
}
