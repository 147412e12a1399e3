/*
 * Holds the four views of the company-management detail container layout (a container view, a tab
 * bar, a title text and a pager) and inflates that layout through the data-binding runtime. The
 * three-argument inflate forwards a null component to the four-argument one, which hands the
 * layout id to inflateInternal and returns the bound subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.vodafone.myVodafoneBusiness.R;

public abstract class AbstractCompanyManagementBinding extends ViewDataBinding {
  public final View container;

  public final TabLayout tabLayout;

  public final AppCompatTextView titleView;

  public final ViewPager2 viewPager;

  /**
   * Callers must pass the views in this order. Each field is final, so the references stay fixed
   * for the life of the binding.
   */
  protected AbstractCompanyManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View container, TabLayout tabLayout, AppCompatTextView titleView,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  public static AbstractCompanyManagementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static AbstractCompanyManagementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<AbstractCompanyManagementBinding>inflateInternal(inflater, R.layout.fragment_company_management_detail_container, root, attachToRoot, component);
  }
}
