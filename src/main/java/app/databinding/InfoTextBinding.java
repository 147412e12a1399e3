/*
 * Binds a small text block to a DashboardViewModel that a subclass receives through setViewModel.
 * The block is an action text and a title text inside a ConstraintLayout root. The constructor
 * forwards the component, root and observable-field count to ViewDataBinding, then keeps each view
 * in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.bottomcards.DashboardViewModel;

public abstract class InfoTextBinding extends ViewDataBinding {
  public final AppCompatTextView actionView;

  public final AppCompatTextView titleView;

  public final ConstraintLayout rootLayout;

  protected DashboardViewModel mViewModel;

  /**
   * actionView and titleView share a type; their order here decides which is which.
   */
  protected InfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionView, AppCompatTextView titleView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(DashboardViewModel viewModel);
}
