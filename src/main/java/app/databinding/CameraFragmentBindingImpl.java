/*
 * Connects the camera layout to a CameraViewModel. The constructor finds all nine views, creates
 * two click callbacks and marks everything dirty, and executeBindings attaches those callbacks to
 * the caption and the result text on a full rebind. A click reaches onClick with a source id,
 * which calls onConfirmClicked for the caption and onRetryClicked for the result text, on whatever
 * view model is set at that moment. mDirtyFlags, guarded by the instance lock, records what still
 * needs rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.webview.load_document.camera.CameraViewModel;
import ui.binding.ViewAdaptersKt;

public class CameraFragmentBindingImpl extends CameraFragmentBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback6;

  private final ConstraintLayout cameraPreviewLayoutRoot;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first pass; bit 0x1
   * marks a new view model and bit 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views looked up by id take slots 3 to 8; slots 0 to 2, which are absent here, hold the root
    // and the two text views.
    sViewsWithIds.put(R.id.camera_preview_layout, 3);
    sViewsWithIds.put(R.id.camera_preview, 4);
    sViewsWithIds.put(R.id.camera_background, 5);
    sViewsWithIds.put(R.id.camera_button, 6);
    sViewsWithIds.put(R.id.camera_result_layout, 7);
    sViewsWithIds.put(R.id.camera_result, 8);
  }

  public CameraFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes cameraResultText and slot 2 cameraCaption, so the casts must follow the base
    // constructor's parameter order rather than the slot order.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.camera.view.PreviewView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.cameraCaption.setTag(null);
    this.cameraResultText.setTag(null);
    this.cameraPreviewLayoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.cameraPreviewLayoutRoot.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback5 = new ClickHandler(this, 1);
    this.mCallback6 = new ClickHandler(this, 2);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, leaving only the full-rebind bit that executeBindings tests.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (137 == variableId) {
      setViewModel((CameraViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CameraViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is set, but executeBindings never tests it, because the clicks read mViewModel at
      // click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(137);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full rebind, so a view model change alone does not attach
    // them again.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewAdaptersKt.setDebouncedClickListener(this.cameraCaption, this.mCallback6);
      ViewAdaptersKt.setDebouncedClickListener(this.cameraResultText, this.mCallback5);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    CameraViewModel viewModel_1 = null;
    CameraViewModel viewModel = null;

    switch(sourceId) {
      case 1: {
        viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onRetryClicked();
        }
        break;
      }
      case 2: {
        viewModel_1 = mViewModel;
        if (viewModel_1 != null) {
          viewModel_1.onConfirmClicked();
        }
        break;
      }
    }
  }
}
