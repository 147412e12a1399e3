package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.bottomcards.DashboardViewModel;

/**
 * Base of a dashboard item binding: a root layout with one text view, driven by a
 * DashboardViewModel.
 */
public abstract class ItemViewModelBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView textView;

  protected DashboardViewModel mViewModel;

  protected ItemViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  /**
   * The subclass stores the view model in mViewModel and controls any rebind.
   */
  public abstract void setViewModel(DashboardViewModel viewModel);
}
