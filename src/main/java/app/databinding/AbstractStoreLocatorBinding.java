/*
 * Holds the tab bar and pager of a store-locator screen and a protected slot for its view model.
 * No setter or getter for mViewModel is declared here, so only subclasses or classes in this
 * package can fill it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel;

public abstract class AbstractStoreLocatorBinding extends ViewDataBinding {
  protected StoreLocatorViewModel mViewModel;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  protected AbstractStoreLocatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
