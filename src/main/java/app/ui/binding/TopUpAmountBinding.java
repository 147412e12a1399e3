/*
 * Concrete binding for a layout of a title, a description, card and logo icons, a divider and a
 * footer icon, all found by view id. It declares no variables and binds no expressions, so each
 * rebind only clears its dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

public class TopUpAmountBinding extends IconGridBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  static {
    // Twelve views map to slots 1 to 12; with the root at slot 0, that fills the 13 slots
    // requested from mapBindings.
    VIEWS_WITH_IDS.put(ViewIds.titleText, 1);
    VIEWS_WITH_IDS.put(ViewIds.leftIcon, 2);
    VIEWS_WITH_IDS.put(ViewIds.rightIcon, 3);
    VIEWS_WITH_IDS.put(ViewIds.cardIcon, 4);
    VIEWS_WITH_IDS.put(ViewIds.descriptionText, 5);
    VIEWS_WITH_IDS.put(ViewIds.firstLogo, 6);
    VIEWS_WITH_IDS.put(ViewIds.secondLogo, 7);
    VIEWS_WITH_IDS.put(ViewIds.thirdLogo, 8);
    VIEWS_WITH_IDS.put(ViewIds.fourthLogo, 9);
    VIEWS_WITH_IDS.put(ViewIds.fifthLogo, 10);
    VIEWS_WITH_IDS.put(ViewIds.divider, 11);
    VIEWS_WITH_IDS.put(ViewIds.footerIcon, 12);
  }

  public TopUpAmountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
  }

  private TopUpAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass parameter order, not slot order: slot 5 (descriptionText)
    // comes first, then slot 1 (titleText), then slot 4 (cardIcon).
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (View) bindings[11]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[12]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Returns true for any variable id without storing the value.
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Resetting to zero makes hasPendingBindings return false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
