package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.bottomcards.DashboardViewModel;

/**
 * Base of a dashboard item binding: a clickable root layout with one text view, driven by a
 * DashboardViewModel.
 */
public abstract class ItemViewModelBinding extends ViewDataBinding {
  public final ConstraintLayout actionView;

  public final AppCompatTextView titleView;

  protected DashboardViewModel mViewModel;

  protected ItemViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.titleView = titleView;
  }

  /**
   * The subclass stores the view model in viewModel and controls any rebind.
   */
  public abstract void setViewModel(DashboardViewModel viewModel);
}
