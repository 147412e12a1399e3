/*
 * Base binding for a search bar made of an edit text between a start icon and an end icon inside a
 * constraint layout, tied to a store-locator view model. The subclass decides in setViewModel how
 * mViewModel is stored and whether a rebind follows.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel;

public abstract class AbstractSearchBinding extends ViewDataBinding {
  protected StoreLocatorViewModel mViewModel;

  public final AppCompatEditText editText;

  public final AppCompatImageView iconEnd;

  public final AppCompatImageView iconStart;

  public final ConstraintLayout rootLayout;

  protected AbstractSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, AppCompatImageView iconEnd, AppCompatImageView iconStart,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.rootLayout = rootLayout;
  }

  /**
   * No getter exists here, so mViewModel is reached only from subclasses or this package.
   */
  public abstract void setViewModel(StoreLocatorViewModel viewModel);
}
