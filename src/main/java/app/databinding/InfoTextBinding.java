package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.bottomcards.DashboardViewModel;

/**
 * View references for an info line with a clickable text beside it, backed by a
 * DashboardViewModel.
 */
public abstract class InfoTextBinding extends ViewDataBinding {
  public final AppCompatTextView clickableText;

  public final AppCompatTextView infoText;

  public final ConstraintLayout rootLayout;

  protected DashboardViewModel mViewModel;

  /**
   * clickableText and infoText share a type; their order here decides which is which.
   */
  protected InfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView clickableText, AppCompatTextView infoText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableText = clickableText;
    this.infoText = infoText;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(DashboardViewModel viewModel);
}
