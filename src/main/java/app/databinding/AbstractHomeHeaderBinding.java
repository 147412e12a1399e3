/*
 * Exposes a header's three icon views and two text views, and keeps the header view model given to
 * a data-binding subclass. The model is read through getHeaderViewModel, while writing it is left
 * to the subclass's setHeaderViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.events.EventBus;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.header.HomeHeaderViewModel;

public abstract class AbstractHomeHeaderBinding extends ViewDataBinding {
  public final AppCompatImageView icon1;

  public final AppCompatImageView icon2;

  public final AppCompatImageView icon3;

  public final AppCompatTextView titleView;

  /**
   * An EventBus reference kept for subclasses; no member here reads or writes it.
   */
  protected EventBus viewModel;

  protected HomeHeaderViewModel headerViewModel;

  public final AppCompatTextView subtitleView;

  protected AbstractHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3,
      AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setHeaderViewModel(HomeHeaderViewModel headerViewModel);

  /**
   * Returns null until something assigns headerViewModel.
   */
  public HomeHeaderViewModel getHeaderViewModel() {
    return headerViewModel;
  }
}
