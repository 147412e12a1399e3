/*
 * Binds a summary row whose root ConstraintLayout holds an image and four text views. One
 * variable, an AppointmentDetails accepted under Indexes.details, raises bit 0x1, and a full
 * rebind raises 0x2. executeBindings takes and clears the bits under the lock and, when either bit
 * is set, sets all four texts to null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.appointments2.AppointmentDetails;
import resources.Indexes;
import resources.ViewIds;

public class TopUpSummaryBinding extends ImageTextBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    // The image is found by view id and placed in slot 5 of the six-slot array; slot 0 is the root
    // and slots 1 to 4 are the text views.
    VIEWS_WITH_IDS.put(ViewIds.summaryImage, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
  private long mDirtyFlags = -1L;

  public TopUpSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
  }

  private TopUpSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the superclass parameter order: the image from slot 5 first, then the texts from
    // slots 2, 3, 1 and 4.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
    );
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    // Only the root and the four text views have their tags cleared; the image, found by id, is
    // left alone.
    this.subtitleText.setTag(null);
    this.detailText.setTag(null);
    this.titleText.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    if (Indexes.details == variableId) {
      setViewModel((AppointmentDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AppointmentDetails ViewModel) {
    // The details object is not stored. Only bit 0x1 changes, which makes the next executeBindings
    // clear the texts again.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Indexes.details);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the first pass
    // clears all four texts. With nothing dirty, the texts stay as they are.
    if ((dirtyFlags & 0x3) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, null);
    }
  }

}
