/*
 * Binds the store locator screen to a StoreLocatorViewModel slot that a subclass fills through
 * setViewModel. The screen has a map FrameLayout, start and end guidelines, a root
 * ConstraintLayout, and bindings of two included layouts, one for the store header and one for the
 * store list. Callers reach the included views through includeStoreHeader and includeStoreList.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel;

public abstract class StoreLocatorBinding extends ViewDataBinding {
  public final FrameLayout flHomeActivityMap;

  public final Guideline glEndStoreLocator;

  public final Guideline glStartStoreLocator;

  public final StoreLocatorBinding3 includeStoreHeader;

  public final AbstractSearchBinding includeStoreList;

  public final ConstraintLayout rootLayout;

  protected StoreLocatorViewModel mViewModel;

  /**
   * The end guideline comes before the start guideline, and both are Guideline, so swapping them
   * would compile but exchange which field holds which.
   */
  protected StoreLocatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHomeActivityMap, Guideline glEndStoreLocator, Guideline glStartStoreLocator,
      StoreLocatorBinding3 includeStoreHeader, AbstractSearchBinding includeStoreList,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHomeActivityMap = flHomeActivityMap;
    this.glEndStoreLocator = glEndStoreLocator;
    this.glStartStoreLocator = glStartStoreLocator;
    this.includeStoreHeader = includeStoreHeader;
    this.includeStoreList = includeStoreList;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(StoreLocatorViewModel viewModel);
}
