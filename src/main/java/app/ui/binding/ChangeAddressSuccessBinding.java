/*
 * Binds a success message with a title, a subtitle and one action button to a SubmitViewModel.
 * Nothing is observed: invalidateAll(), called at the end of the constructor, sets the full-rebind
 * bit, and executeBindings() then sets three localized texts and the button's click listener. A
 * button click goes through onItemClick() to the view model's onSuccessButtonClick(), together
 * with the clicked view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.SubmitViewModel;

import listeners.ClickListener;

import app.localization.TextBindings;

import resources.Indexes;

public class ChangeAddressSuccessBinding extends PlanSelectorBinding implements ClickListener.ClickCallback {
  /**
   * Null because the layout has no included layouts and no id-only views; mapBindings() fills only
   * the four slots read in the constructor.
   */
  private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

  private static final SparseIntArray sparseIds = null;

  // views
  private final LinearLayout rootLayout;

  private final TextView titleText;

  private final TextView subtitleText;

  private final Button actionButton;

  private final View.OnClickListener clickListener;

  /**
   * With -1, every bit stays set until invalidateAll() narrows the flags to 0x2 at the end of the constructor.
   */
  private long pendingFlags = -1L;

  public ChangeAddressSuccessBinding(DataBindingComponent bindingComponent,
      View root) {
    // Four slots: the root layout, title, subtitle and action button, in that order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, bindingInfo, sparseIds));
  }

  private ChangeAddressSuccessBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange() always returns false.
    super(bindingComponent, root, 0
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.actionButton = (Button) bindings[3];
    this.actionButton.setTag(null);
    setRootTag(root);
    // onItemClick() ignores the source id, since the button is the only click source.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only this binding's own flags count, as it holds no child bindings.
      return pendingFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit. executeBindings() tests only this bit, so the texts and the click listener
      // are set again on every invalidateAll() call.
      pendingFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (Indexes.viewModel == variableId) {
      setViewModel((SubmitViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copied and cleared under the lock, like every other write to pendingFlags.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // Bit 0x1 from setViewModel() is never tested, so a new view model schedules a pass that
    // changes no view; clicks still reach it because onItemClick() reads mViewModel at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      actionButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      TextBindings.setLocalizedText(this.titleText, "change_address_modal_success_title", null);
      TextBindings.setLocalizedText(this.subtitleText, "change_address_modal_success_subtitle", null);
      TextBindings.setLocalizedText(this.actionButton, "change_address_modal_success_button_title", null);
    }
  }

  // click callback of the action button
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Read when the click happens, so the view model set at that moment receives it; with none
    // set, the click is dropped.
    SubmitViewModel viewModel = this.mViewModel;
    if (viewModel != null) {
      viewModel.onSuccessButtonClick(callbackArg_0);
    }
  }

  @Override
  public void setViewModel(SubmitViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(Indexes.viewModel);
    super.requestRebind();
  }
}
