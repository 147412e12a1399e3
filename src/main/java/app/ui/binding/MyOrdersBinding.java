/*
 * Binds a my-orders screen with a collapsing header, a tab strip and a pager to a TabViewModel.
 * Two LiveData sources from the model, the title and the tab-count message, are observed in local
 * fields 0 and 1. Their changes set dirty bits 0x1 and 0x2, a new model sets 0x4, and
 * invalidateAll sets 0x8. executeBindings reads only the values whose bits are set, so a LiveData
 * change refreshes only its own text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorrania.mva10.framework.dashboard.ui.RelativeTimeTextView;
import com.lorrania.mva10.framework.products.widgets.SwipeDisabledCustomViewPager;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.localization.TextBindings;
import app.orders.OrderTabs;
import app.orders.TabViewModel;
import resources.Indexes;
import resources.ViewIds;

public class MyOrdersBinding extends MainTabsBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Ids of views without binding expressions, mapped to slots 7 to 10 so the parent constructor
   * still receives them.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(ViewIds.app_bar, 7);
    viewsWithIds.put(ViewIds.collapsing_toolbar, 8);
    viewsWithIds.put(ViewIds.header_image, 9);
    viewsWithIds.put(ViewIds.header_divider, 10);
  }

  private long dirtyFlags = -1L;

  public MyOrdersBinding(DataBindingComponent localFieldCount, View factory) {
    this(localFieldCount, factory, ViewDataBinding.mapBindings(localFieldCount, factory, 11, includes, viewsWithIds));
  }

  private MyOrdersBinding(DataBindingComponent component, View localFieldCount, Object[] factory) {
    // Eleven slots are cast by position into the parent's fields, so this order must match the
    // parent constructor.
    super(component, localFieldCount, 2 , (AppBarLayout) factory[7], (CoordinatorLayout) factory[0], (TabLayout) factory[5], (ImageView) factory[9], (View) factory[10], (CollapsingToolbarLayout) factory[8], (TextView) factory[3], (TextView) factory[1], (TextView) factory[2], (RelativeTimeTextView) factory[4], (SwipeDisabledCustomViewPager) factory[6]);
    this.coordinator.setTag(null);
    this.tabs.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.lastUpdatedText.setTag(null);
    this.relativeTime.setTag(null);
    this.pager.setTag(null);
    setRootTag(localFieldCount);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
    if (dirtyFlags != 0L)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int id, Object mViewModel, int parentView) {
    // Local field 0 is the title LiveData and field 1 the tab-count message, matching the slots
    // used with updateLiveDataRegistration. Any other id reports no change.
    if (0x0 != id) {
      if (0x1 != id) {
        return false;
      }
       else
      {
      return onSubtitleChanged((androidx.lifecycle.LiveData) mViewModel, parentView);

      }
    }
     else
    {
    return onTitleChanged((androidx.lifecycle.LiveData) mViewModel, parentView);

    }
  }

  private boolean onTitleChanged(androidx.lifecycle.LiveData titleData, int fieldId) {
    // Only whole-value notifications count. They mark bit 0x1 so the next binding rereads the
    // title.
    if (fieldId == Indexes._all) {
      synchronized (this) {
        dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;

  }

  private boolean onSubtitleChanged(androidx.lifecycle.LiveData tabCountMessage, int fieldId) {
    // Marks bit 0x2, which drives only the last-updated text.
    if (fieldId == Indexes._all) {
      synchronized (this) {
        dirtyFlags |= 0x2;
        return true;
      }
    }
    return false;

  }

  @Override
  public boolean setVariable(int variable, Object viewModel) {
    boolean newderived = true;
    if (Indexes.viewModel == variable) {
      setViewModel((TabViewModel) viewModel);
    }
     else
    {
      newderived = false;
    }
    return newderived;
  }

  @Override
  public void setViewModel(TabViewModel model) {
    this.mViewModel = model;
    synchronized (this) {
      // Bit 0x4 is part of every model-dependent mask: 0xc, 0xd and 0xe.
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(Indexes.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long j2;
    synchronized (this) {
      {
        j2 = dirtyFlags;
        dirtyFlags = 0L;
      }
    }
    TabViewModel mViewModel = this.mViewModel;
    int selectedTab = 0;
    TabLayout.OnTabSelectedListener tabListener;
    String message;
    String title;
    // 0xf covers every bit. The branches inside narrow it per output, so each view is touched only
    // when its own source or the model changed.
    if ((j2 & 0xf) != 0) {
      // The tab listener and selected tab depend only on the model, so they are read only for a
      // new model or a full invalidation.
      if ((j2 & 0xc) != 0) {
        Integer selectedTabValue;
        if (mViewModel != null) {
          {
            selectedTabValue = mViewModel.getSelectedTab();
            tabListener = mViewModel.getTabListener();
          }
        }
         else
        {
        selectedTabValue = null;
        tabListener = null;

        }
        // A null model or a null selected tab unboxes to 0, which selects the first tab.
        selectedTab = ViewDataBinding.safeUnbox(selectedTabValue);
      }
       else {
        selectedTab = 0;
        tabListener = null;
      }
      if ((0xd & j2) != 0) {
        {
          LiveData titleData;
          if (mViewModel != null) {
            {
              titleData = mViewModel.getTitleData();
            }
          }
           else
          {
          titleData = null;

          }
          // Observation of slot 0 is re-registered each time the title source is read. Passing
          // null stops observing the previous LiveData, so a replaced model's title no longer
          // triggers rebinds.
          updateLiveDataRegistration(0, titleData);
          if (titleData != null) {
            {
              title = (String) titleData.getValue();
            }
          }
           else
          {
          title = null;

          }
        }
      }
       else {
        title = null;
      }
      if ((j2 & 0xe) != 0) {
        {
          LiveData tabCountMessage;
          if (mViewModel != null) {
            {
              tabCountMessage = mViewModel.getTabCountMessage();
            }
          }
           else
          {
          tabCountMessage = null;

          }
          // The same registration is made for the message in slot 1. The value is cast to String,
          // so a LiveData holding another type would throw here.
          updateLiveDataRegistration(1, tabCountMessage);
          if (tabCountMessage != null) {
            {
              message = (String) tabCountMessage.getValue();
            }
          }
           else
          {
          message = null;

          }
        }
      }
       else {
        message = null;
      }
    }
     else {
      message = null;
      title = null;
      tabListener = null;
    }
    // Example: a title emission alone gives 0x1. 0xc is zero, so the tabs are not set up again;
    // 0xd is set, so the title is applied; 0xe is zero, so the message text is left as is.
    if ((0xc & j2) != 0) {
      {
        app.widgets.BindingAdapters.addTabSelectionListener(this.tabs, tabListener);
        OrderTabs.setupTabs(this.pager, this.tabs, selectedTab);
      }
    }
    if ((0xd & j2) != 0) {
      {
        TextViewBindingAdapter.setText(this.titleText, title);
      }
    }
    if ((j2 & 0x8) != 0) {
      {
        TextBindings.setLocalizedText(this.subtitleText, "my_orders_manage_your_orders", null);
        // "2".split("-") contains no dash, so it yields the one-element array {"2"}, which is
        // passed as the extra arguments for the localized label.
        TextBindings.setLocalizedText(this.relativeTime, "my_products_updatedlabel_minutes", "2".split("-"));
      }
    }
    if ((0xe & j2) != 0) {
      {
        TextViewBindingAdapter.setText(this.lastUpdatedText, message);
      }
    }
  }
}
