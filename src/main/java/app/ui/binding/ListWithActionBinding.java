/*
 * Binds a layout holding a RecyclerView and a clickable title view to a DiscoveryBindingBase
 * passed as the viewModel variable. setBindingBase registers that object in observable slot 0. Its
 * property changes become dirty bits through onFieldChange and onChangeListViewModel.
 * executeBindings then updates the list and the title according to the bits set. The title's
 * listener calls onItemClick with source id 1, whose body is empty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.recyclerview.widget.RecyclerView;

import discovery.DiscoveryBindingBase;
import discovery.DiscoveryGroupSubItemsAdapter;
import listeners.ClickListener;
import app.localization.TextBindings;
import resources.Indexes;

public class ListWithActionBinding extends RecyclerBinding implements ClickListener.ClickCallback {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Bit 0x1 marks the whole model, 0x2 groupExpanded, 0x4 groupLabel, and 0x8 is set only by
   * invalidateAll.
   */
  private long mDirtyFlags;
  private final LinearLayout container;
  private final TextView titleView;
  private final View.OnClickListener clickListener;

  public ListWithActionBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  private ListWithActionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 1
        , (RecyclerView) bindings[1] /* list */ 
        );
    this.mDirtyFlags = -1L;
    this.list.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(view);
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Maps an observed field id to a dirty bit and returns true so a rebind is scheduled. Any other
   * field id returns false and schedules nothing.
   */
  private boolean onChangeListViewModel(DiscoveryBindingBase listViewModel, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    if (fieldId == Indexes.groupExpanded) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    if (fieldId == Indexes.groupLabel) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every mask in executeBindings contains 0x8, so a full invalidation runs every block.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        android.support.v4.media.session.b_2.a(object);
        return onChangeListViewModel(null, fieldId);
    }
    return false;
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      if (Indexes.viewModel == variableId) {
        android.support.v4.media.session.b_2.a(variable);
        setBindingBase((DiscoveryBindingBase) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setBindingBase(DiscoveryBindingBase BindingBase) {
    // Slot 0 must match case 0 in onFieldChange, so changes reported by this object reach
    // onChangeListViewModel.
    updateRegistration(0, BindingBase);
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Indexes.viewModel);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Mask 0xb is 0x1|0x2|0x8. A new model, a groupExpanded change or a full invalidation resets
    // the expanded state, but a groupLabel change alone (0x4) skips it.
    if ((dirtyFlags & 0xbL) != 0) {
      DiscoveryGroupSubItemsAdapter.setExpandedState(this.list, false);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      DiscoveryGroupSubItemsAdapter.bind(this.list, null, null, null);
      // 0 is View.VISIBLE, so the title is shown whenever the model bit or the invalidation bit is
      // set.
      this.titleView.setVisibility(0);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.titleView.setOnClickListener(clickListener);
    }
    // Mask 0xd is 0x1|0x4|0x8, so a groupLabel change refreshes the title text without touching
    // the list.
    if ((dirtyFlags & 0xdL) != 0) {
      TextBindings.setLocalizedText(this.titleView, null, null);
    }
  }
}
