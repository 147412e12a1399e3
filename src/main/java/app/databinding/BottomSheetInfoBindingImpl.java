/*
 * Concrete binding for the info bottom sheet. The public constructor finds the five views and
 * hands them to the private one, which stores them and starts with the binding marked dirty. One
 * dirty bit tracks pending work: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without writing to any view, so the stored view model never reaches the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.bottomsheetinfo.BottomSheetInfoViewModel;

public class BottomSheetInfoBindingImpl extends BottomSheetInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  static {
    SparseIntArray sparseintarray = new SparseIntArray();
    sViewsWithIds = sparseintarray;
    // Slots 1 to 4 of the five-slot bindings array are located by these ids; slot 0 is the root
    // ConstraintLayout.
    sparseintarray.put(R.id.bottom_sheet_info_drag, 1);
    sViewsWithIds.put(R.id.bottom_sheet_info_close, 2);
    sViewsWithIds.put(R.id.bottom_sheet_info_title, 3);
    sViewsWithIds.put(R.id.bottom_sheet_info_message, 4);
  }

  public BottomSheetInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BottomSheetInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are not in parameter order: close comes from slot 2 and drag from slot 1, and
    // message comes from slot 4 and title from slot 3, matching the ids registered above.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3]);
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count passed up is 0, so no observable is registered and no change can mark this
    // binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (137 == variableId) {
      setViewModel((BottomSheetInfoViewModel)variable);
    } else {
      return false;
    } 
    return true;
  }

  @Override
  public void setViewModel(BottomSheetInfoViewModel viewModel) {
    // Only stores the model: it neither sets a dirty bit nor requests a rebind.
    this.mViewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }
}
