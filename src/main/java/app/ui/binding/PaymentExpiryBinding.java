/*
 * Binds a payment item row whose root LinearLayout holds an icon, five text views and a guideline.
 * setVariable accepts two variables, the ItemModel and the AddCardViewModel.ItemCallbacks
 * listener, and each setter raises its own dirty bit and schedules a rebind. executeBindings reads
 * and clears the bits under the lock. When the model bit or the full-rebind bit is set, it resets
 * the icon, the texts and their colours. On a full rebind it also installs the root click listener
 * and the expiry text. The class also serves as its own click callback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import app.payment.ItemModel;
import app.widgets.BindingAdapters;
import payment.AddCardViewModel;
import payment.PaymentBindingAdapters;
import resources.Indexes;
import resources.ViewIds;

public class PaymentExpiryBinding extends GuidelineBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    // The guideline is located by its view id and placed in slot 7 of the eight-slot bindings
    // array; slot 0 is the root and slots 1 to 6 are the bound views.
    VIEWS_WITH_IDS.put(ViewIds.guideline, 7);
  }

  @NonNull
  private final LinearLayout mRootLayout;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x4. Bit
   * 0x1 is the model, 0x2 the listener and 0x4 a full rebind.
   */
  private long mDirtyFlags = -1L;

  public PaymentExpiryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
  }

  private PaymentExpiryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[7]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
    );
    // Each bound view's tag is reset to null once mapBindings has located it.
    this.icon.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    this.actionText.setTag(null);
    this.titleText.setTag(null);
    this.detailText.setTag(null);
    setRootTag(root);
    // Passes this binding and id 1 to ClickListener; the listener is installed on the root only in
    // the full-rebind branch of executeBindings.
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (Indexes.model == variableId) {
      setModel((ItemModel) variable);
    }
    else if (Indexes.listener == variableId) {
      setListener((AddCardViewModel.ItemCallbacks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ItemModel Model) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Indexes.model);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable AddCardViewModel.ItemCallbacks Listener) {
    this.listener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(Indexes.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void onItemClick(int position, View Property) {
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x5 means a model change or a full rebind. The icon and all text colours are reset
    // together.
    if ((dirtyFlags & 0x5) != 0) {
      BindingAdapters.bindImageResource(this.icon, 0);
      PaymentBindingAdapters.bindTextColor(this.subtitleText, 0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, null);
      PaymentBindingAdapters.bindTextColor(this.footerText, 0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, null);
      PaymentBindingAdapters.bindTextColor(this.actionText, 0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
      PaymentBindingAdapters.bindMaskedCardNumber(this.detailText, null);
      PaymentBindingAdapters.bindTextColor(this.detailText, 0);
    }
    if ((dirtyFlags & 0x4) != 0) {
      this.mRootLayout.setOnClickListener(this.mCallback1);
      PaymentBindingAdapters.bindFormattedCardNumber(this.subtitleText, "payment_expiry_date");
    }
  }
}
