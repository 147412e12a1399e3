/*
 * Shows a LoginViewModel error in a title container. The error message LiveData sets the text of a
 * text view, and the error-visible LiveData shows or hides the container. Each LiveData is
 * registered as a local field, so a change reaches onFieldChange, which sets that source's dirty
 * bit. executeBindings then rereads only the parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import it.vodafone.myVodafoneBusiness.R;

public class TitleContainerBindingImpl extends BaseViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout container;

  /**
   * Bit 0x1 is the error-visible LiveData, 0x2 the error message LiveData, 0x4 the view model and
   * 0x8 full invalidation; the value -1 makes everything pending at creation.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_container, 2);
  }

  public TitleContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TitleContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The two local fields match the two LiveData registrations in executeBindings; slot 1 is the
    // text view and slot 2 the container found by id.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    this.textView.setTag(null);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the error-visible LiveData and 1 the error message, matching the indices
    // passed to updateLiveDataRegistration.
    switch (localFieldId) {
      case 0 :
        return onChangeLiveData((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelData((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelData(androidx.lifecycle.LiveData ViewModelData,
      int fieldId) {
    switch (fieldId) {
      // Only field id 0 sets bit 0x2 and reports a change; any other id leaves the flags alone and
      // returns false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeLiveData(androidx.lifecycle.LiveData LiveData,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (137 == variableId) {
      setViewModel((login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(login.LoginViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
    java.lang.Boolean liveData1 = null;
    login.LoginViewModel viewModel = this.viewModel;
    int viewModelGetErrorVisibleViewVisibilityViewGONEViewVISIBLE = 0;
    java.lang.String viewModelData1 = null;
    LiveData stringliveData = null;
    LiveData getErrorVisible = null;
    boolean ViewgetErrorVisibleSafeUnbox = false;

    // Mask 0xd covers the error-visible LiveData, the view model and full invalidation, and 0xe
    // covers the message LiveData with the same two. For example, a new message sets only 0x2, so
    // the 0xd test fails and the visibility is not recomputed.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getErrorVisible
                    getErrorVisible = viewModel.getErrorVisible();
                }
                // Called even when the LiveData is null, so the registration in slot 0 always
                // follows the current view model.
                updateLiveDataRegistration(0, getErrorVisible);


                if (getErrorVisible != null) {
                    // read viewModel.getErrorVisible.getValue()
                    liveData1 = (java.lang.Boolean) getErrorVisible.getValue();
                }

            // safeUnbox turns a null Boolean into false, so a missing view model or an unset value
            // hides the container.
            ViewgetErrorVisibleSafeUnbox = ViewDataBinding.safeUnbox(liveData1);
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= ViewgetErrorVisibleSafeUnbox ? 0x20L : 0x10L;
            }


            viewModelGetErrorVisibleViewVisibilityViewGONEViewVISIBLE = ViewgetErrorVisibleSafeUnbox? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorMessage
                    stringliveData = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(1, stringliveData);


                if (stringliveData != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelData1 = (java.lang.String) stringliveData.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // A null message is passed through unchanged, as happens when no view model is set.
        TextViewBindingAdapter.setText(this.textView, viewModelData1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // VISIBLE when the flag is true and GONE otherwise, so a hidden container takes no space
        // in the layout.
        this.container.setVisibility(viewModelGetErrorVisibleViewVisibilityViewGONEViewVISIBLE);
    }
  }

}
