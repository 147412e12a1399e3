/*
 * Binds a layout of a linear container and two text views to fixed localized strings; it takes no
 * variables and observes nothing. The constructor calls invalidateAll, so the first
 * executeBindings pass sees bit 0x1 and writes both strings. Later passes do nothing until
 * invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import app.localization.TextBindings;

public class EmptyHistoryBinding extends LinearTextBinding {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Only bit 0x1 is used. The value -1 from the constructor is replaced by 0x1 as soon as
   * invalidateAll runs.
   */
  private long mDirtyFlags;

  public EmptyHistoryBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  private EmptyHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
        , (LinearLayout) bindings[0] /* itemLayout */ 
        , (TextView) bindings[2] /* subTitle */ 
        , (TextView) bindings[1] /* title */ 
        );
    this.mDirtyFlags = -1L;
    this.container.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(view);
    invalidateAll();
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a request made during this pass sets bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
      TextBindings.setLocalizedText(this.titleText, "balance_screen_no_history_subtitle", null);
      TextBindings.setLocalizedText(this.subtitleText, "balance_screen_no_history_title", null);
    }
  }
}
