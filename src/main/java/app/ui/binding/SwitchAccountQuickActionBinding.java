/*
 * Binds a quick-action sheet: a cancel button, an icon, the current account's name, headings and
 * an accounts list. It reserves two LiveData slots, 0 and 1, whose changes set bits 0x1 and 0x2
 * through onFieldChange. Setting the viewModel variable sets bit 0x4. executeBindings then updates
 * the LiveData registrations and rebinds the icon, the name and the list. The localized titles and
 * the cancel button's listener are applied only when bit 0x8 is set by invalidateAll. Cancel taps
 * reach onItemClick as source id 1, whose body is empty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.recyclerview.widget.RecyclerView;

import accounts.AccountListBindings;
import app.accounts.BaseViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.image.ImageBindings;
import listeners.ClickListener;
import app.localization.TextBindings;
import resources.Indexes;
import resources.ViewIds;

public class SwitchAccountQuickActionBinding extends ScrollListBinding2 implements ClickListener.ClickCallback {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Indexes 7 and 8 are found by view id. They are only passed to the superclass and get no tag
    // clearing or bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.accountsScrollView, 7);
    sViewsWithIds.put(ViewIds.accountsContainer, 8);
  }
  /**
   * Bits: 0x1 current-account label, 0x2 other-accounts label, 0x4 viewModel, 0x8 full
   * invalidation.
   */
  private long mDirtyFlags;
  private final ConstraintLayout contentLayout;
  private final AppCompatImageView iconView;
  private final View.OnClickListener clickListener;

  public SwitchAccountQuickActionBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }
  private SwitchAccountQuickActionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 2 reserves the two LiveData slots handled in onFieldChange.
    super(bindingComponent, view, 2
        , (Button) bindings[6] /* cancelButton */ 
        , (RecyclerView) bindings[5] /* accountsList */ 
        , (NestedScrollView) bindings[7] /* accountsScrollView */ 
        , (LinearLayout) bindings[8] /* accountsContainer */ 
        , (TextView) bindings[3] /* currentAccountName */ 
        , (TextView) bindings[1] /* currentAccountTitle */ 
        , (TextView) bindings[4] /* otherAccountsTitle */ 
        );
    this.mDirtyFlags = -1L;
    this.cancelButton.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.iconView = (AppCompatImageView) bindings[2];
    this.iconView.setTag(null);
    this.accountsList.setTag(null);
    this.currentAccountName.setTag(null);
    this.currentAccountTitle.setTag(null);
    this.otherAccountsTitle.setTag(null);
    setRootTag(view);
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Returning true for the all-fields id schedules a rebind, and any other field id is ignored.
   * onChangeOtherAccountsLabel follows the same rule with bit 0x2.
   */
  private boolean onChangeCurrentAccountLabel(androidx.lifecycle.LiveData currentAccountLabel, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeOtherAccountsLabel(androidx.lifecycle.LiveData otherAccountsLabel, int fieldId) {
    if (fieldId == Indexes.all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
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
      // 0x8 appears in masks 0xf, 0xe and 0xd and in the setup block, so a full invalidation runs
      // every block.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCurrentAccountLabel((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeOtherAccountsLabel((androidx.lifecycle.LiveData) object, fieldId);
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
        setQuickActionModel(null);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setQuickActionModel(BaseViewModel QuickActionModel) {
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xe is 0x2|0x4|0x8, so slot 1 is refreshed on its own change, a viewModel change or a full
      // invalidation. Mask 0xd applies the same rule to slot 0, with 0x1 in place of 0x2.
      if ((dirtyFlags & 0xeL) != 0) {
        // Registering null in a LiveData slot stops observing whatever LiveData that slot held
        // before.
        updateLiveDataRegistration(1, null);
      }
      if ((dirtyFlags & 0xdL) != 0) {
        updateLiveDataRegistration(0, null);
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.cancelButton.setOnClickListener(clickListener);
      TextBindings.setLocalizedText(this.cancelButton, "switch_account_quick_action_cancel_button_title", null);
      TextBindings.setLocalizedText(this.currentAccountTitle, "switch_account_quick_action_current_account_title", null);
      TextBindings.setLocalizedText(this.otherAccountsTitle, "switch_account_quick_action_other_accounts_title", null);
    }
    // Mask 0xd ties the icon and the name to slot 0, while mask 0xe below ties the accounts list
    // to slot 1.
    if ((dirtyFlags & 0xdL) != 0) {
      ImageBindings.setImageResId(this.iconView, 0);
      TextViewBindingAdapter.setText(this.currentAccountName, null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      AccountListBindings.bindAccounts(this.accountsList, null, null);
    }
  }
}
