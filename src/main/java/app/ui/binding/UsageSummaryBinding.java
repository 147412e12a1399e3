/*
 * Binds a usage summary row: a ConstraintLayout root with two images, a progress bar and six
 * labels. One observable slot, index 0, is declared; a change on it sets bit 0x1, setViewModel
 * sets 0x2 and invalidateAll sets 0x4. executeBindings copies and clears the bits under the lock
 * and computes visibilities from an in-progress flag. Bit 0x2 or 0x4 rewrites images, progress,
 * texts and visibilities, and any of the three bits triggers a fade-alpha update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dashboard4.PullViewBinder;
import app.localization.TextBindings;
import resources.Indexes;
import viewmodel.BaseViewModel;
import app.widgets.BindingAdapters;

public class UsageSummaryBinding extends ProgressRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout boundView0;

  private final ImageView boundView9;

  private long mDirtyFlags = -1L;

  public UsageSummaryBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    // 10 is the bindings array size, slots 0 to 9; with both tables null, every view is found by
    // its binding tag.
    this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
  }

  private UsageSummaryBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Local field count 1 reserves one observable slot, the one onFieldChange handles as index 0
    // and executeBindings registers again.
    super(component, root, 1
        , (ImageView) bindings[1]
        , (ProgressBar) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.imageView.setTag(null);
    // boundView0 and boundView9 are held here rather than passed to the superclass; boundView9
    // gets its visibility and image in executeBindings.
    this.boundView0 = (ConstraintLayout) bindings[0];
    this.boundView0.setTag(null);
    this.boundView9 = (ImageView) bindings[9];
    this.boundView9.setTag(null);
    this.progressBar.setTag(null);
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.labelThree.setTag(null);
    this.labelFour.setTag(null);
    this.labelFive.setTag(null);
    this.labelSix.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls in both masks 0x6 and 0x7, so a full refresh runs every block.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int propertyId) {
    switch(index) {
        // Index 0 is the only slot; a change on any other index is ignored and returns false.
        case 0 :
            return onChangeViewModel((androidx.databinding.ObservableField) object, propertyId);
    }
    return false;
  }
  private boolean onChangeViewModel(androidx.databinding.ObservableField ViewModel, int propertyId) {
    switch (propertyId) {
      // Only a change reported for all properties marks bit 0x1; other property ids return false
      // and schedule nothing.
      case Indexes._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (Indexes.viewModel == variableId) {
        setViewModel((BaseViewModel) variable);

        variableSet= true;
      }
      else {
        variableSet= false;
      }
    return variableSet;
  }

  /**
   * Bit 0x2 reaches masks 0x6 and 0x7, so a new view model rewrites every bound view and the fade
   * alpha.
   */
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(Indexes.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int ViewModelInProgressViewGONE = 0;
    int ViewModelInProgressView8ViewVISIBLE = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean viewModelInProgress = false;
    // Example: a lone field change gives flags 0x1, which skips the 0x6 block and reaches only the
    // registration call and the fade-alpha calls.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x6L) != 0) {
                // the view model value is not kept, so the progress flag is unboxed from null
                viewModelInProgress = ViewDataBinding.safeUnbox((Boolean) null);

                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelInProgress) {

                            dirtyFlags |= 0x40L;
                    }
                    else {

                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {

                        dirtyFlags |= 0x80L;
                }
                if ((dirtyFlags & 0x6L) != 0) {

                        dirtyFlags |= 0x10L;
                }


                        // safeUnbox of null yields false, so viewModelInProgress is false here:
                        // boundView9 and labelOne get GONE, and labelFour and labelFive get
                        // VISIBLE through the conditional below.
                        ViewModelInProgressViewGONE = android.view.View.GONE;


                        ViewModelInProgressView8ViewVISIBLE = ((viewModelInProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Registers null in slot 0, which releases any observable currently tracked there.
        updateRegistration(0, (androidx.databinding.ObservableField) null);
    }
    if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.bindImageResource(this.imageView, 0);


            this.boundView9.setVisibility(ViewModelInProgressViewGONE);

            BindingAdapters.bindImageResource(this.boundView9, null);



            this.progressBar.setProgress(0);


            this.labelOne.setVisibility(ViewModelInProgressViewGONE);

            TextViewBindingAdapter.setText(this.labelOne, null);


            // labelTwo is shown whatever the progress flag.
            this.labelTwo.setVisibility(android.view.View.VISIBLE);

            TextViewBindingAdapter.setText(this.labelTwo, null);

            TextViewBindingAdapter.setText(this.labelThree, null);


            this.labelFour.setVisibility(ViewModelInProgressView8ViewVISIBLE);

            TextBindings.setLocalizedText(this.labelFour, "usage_card_out_of_total", null);


            this.labelFive.setVisibility(ViewModelInProgressView8ViewVISIBLE);

            TextBindings.setLocalizedText(this.labelFive, null, null);

            TextViewBindingAdapter.setText(this.labelSix, null);
    }
    // Runs for any of the three bits, including a lone field change in slot 0.
    if ((dirtyFlags & 0x7L) != 0) {

            PullViewBinder.updateFadeAlpha(this.imageView, null, 0);

            PullViewBinder.updateFadeAlpha(this.labelThree, null, 0);
    }
  }


}
