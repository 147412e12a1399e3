/*
 * Binds a delete-address success dialog with a title, a subtitle and a close button. Their
 * localized texts and the click listener are applied when executeBindings sees the
 * full-invalidation bit 0x2. Setting the DashboardViewModel only marks bit 0x1, which
 * executeBindings does not use. The model is read when the button is clicked, and the clicked view
 * is passed on to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.viewmodel.DashboardViewModel;
import resources.Indexes;

public class DeleteAddressSuccessBinding extends PlanSelectionBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;
  private long dirtyFlags = -1L;

  public DeleteAddressSuccessBinding(DataBindingComponent localFieldCount, View factory) {
    // Four slots, mapped one-to-one in the constructor to the root, the title, the subtitle and
    // the button.
    this(localFieldCount, factory, ViewDataBinding.mapBindings(localFieldCount, factory, 4, includes, viewsWithIds));
  }

  private DeleteAddressSuccessBinding(DataBindingComponent component, View localFieldCount, Object[] factory) {
    super(component, localFieldCount, 0);
    this.root = (LinearLayout) factory[0];
    this.root.setTag(null);
    this.titleText = (TextView) factory[1];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) factory[2];
    this.subtitleText.setTag(null);
    this.closeButton = (Button) factory[3];
    this.closeButton.setTag(null);
    setRootTag(localFieldCount);
    // Listener id 1 routes button clicks back into onItemClick.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  private final LinearLayout root;
  private final TextView titleText;
  private final TextView subtitleText;
  private final Button closeButton;

  private final View.OnClickListener clickListener;

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Pending exactly while any dirty bit remains.
        return dirtyFlags != 0x0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int i, Object startPosition, int factory) {
    return false;
  }

  @Override
  public final void onItemClick(int startPosition, View model) {
    DashboardViewModel planList = this.mPlanList;
    // With no model set, the click is dropped.
    if (planList != null) {
      planList.onViewShown(model);
    }
  }

  @Override
  public boolean setVariable(int variable, Object viewModel) {
    boolean newderived = true;
    // Returns true only for the viewModel variable. A value of another type makes the cast throw
    // ClassCastException.
    if (Indexes.viewModel == variable) {
      setPlanList((DashboardViewModel) viewModel);
    }
    else     {
      newderived = false;
    }
    return newderived;
  }

  @Override
  public void setPlanList(DashboardViewModel model) {
    this.mPlanList = model;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(Indexes.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long j;
    // The mask is read and cleared under the lock, so flags set during binding start a new round.
    synchronized (this) {
      j = dirtyFlags;
      dirtyFlags = 0;
    }
    // Example: setPlanList alone leaves j at 0x1, so nothing here runs. Only invalidateAll's 0x2
    // applies the texts and the listener.
    if ((j & ((long)0x2)) != ((long)0)) {
      TextBindings.setLocalizedText(this.titleText, "delete_address_modal_success_title", null);
      TextBindings.setLocalizedText(this.subtitleText, "delete_address_modal_success_subtitle", null);
      this.closeButton.setOnClickListener(clickListener);
      TextBindings.setLocalizedText(this.closeButton, "delete_address_modal_success_button_title", null);
    }
  }
}
