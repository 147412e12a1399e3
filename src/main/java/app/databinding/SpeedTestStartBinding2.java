/*
 * Binds a speed-test start screen to a SpeedTestStartViewModel and to an included progress-bar
 * binding. Setting the view model (variable 137) marks bit 16, and each of three LiveData values
 * read from it marks bit 1, 2 or 8 when it emits. The include marks bit 4, and invalidateAll sets
 * bit 32. executeBindings takes and clears the mask under the lock, then rereads and re-registers
 * only the LiveData whose bits are set. It writes their strings to three text views, passes the
 * view model to the include and runs the include's bindings. setLifecycleOwner forwards the owner
 * so the include observes under the same owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel;

public class SpeedTestStartBinding2 extends SpeedTestStartBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final NestedScrollView mboundView0;

    static {
        // 13 slots: 0 is the root scroll view, 1 the layout holding the include, 2 to 4 the bound
        // text views, 5 the include, and 6 to 12 the id-mapped views.
        ViewDataBinding.IncludedLayouts iInclude = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = iInclude;
        iInclude.setIncludes(1, new String[]{"speed_test_progress_bar_view"}, new int[]{5}, new int[]{R.layout.speed_test_progress_bar_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.speed_test_download_icon, 8);
        sViewsWithIds.put(R.id.speed_test_download_info, 9);
        sViewsWithIds.put(R.id.speed_test_upload_icon, 10);
        sViewsWithIds.put(R.id.speed_test_ping_info, 11);
        sViewsWithIds.put(R.id.speed_test_ping_icon, 12);
    }

    public SpeedTestStartBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SpeedTestStartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields: 0 is the speed unit, 1 the speed value, 2
        // the include and 3 the status message, matching the switch in onFieldChange.
        super(bindingComponent, root, 4, (Guideline) bindings[7], (Guideline) bindings[6], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[9], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[2], (SpeedTestProgressBarBinding) bindings[5], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[3]);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.mboundView0 = nestedScrollView;
        nestedScrollView.setTag(null);
        this.textSpeedValue.setTag(null);
        this.layoutSpeedTest.setTag(null);
        this.textStartHint.setTag(null);
        // Lets changes in the include reach onFieldChange as local field 2.
        setContainedBinding(this.includeStatus);
        this.textStatusLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask that executeBindings tests for writing, so all three texts
            // and the include's view model are refreshed; assignment drops pending smaller bits
            // that this covers.
            this.mDirtyFlags = 32;
        }
        this.includeStatus.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the local ids passed to updateLiveDataRegistration below and the
        // include's id. Each handler returns true only for fieldId 0, a whole-value change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDownloadValue((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeViewModelUploadValue((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeProgressBarView((SpeedTestProgressBarBinding) object, fieldId);
            case 3:
                return onChangeViewModelPingValue((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 137 is the view-model variable id, and any other id is refused.
        if (137 != variableId) {
            return false;
        }
        setViewModel((SpeedTestStartViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SpeedTestStartViewModel viewModel) {
        // The model is stored before the flag is set, so the rebind scheduled below reads the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in masks 59, 49, 50, 56 and 48, so a new model rereads all three LiveData
            // and is passed to the include.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    private boolean onChangeViewModelDownloadValue(androidx.lifecycle.LiveData viewModelDownloadValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelUploadValue(androidx.lifecycle.LiveData viewModelUploadValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeProgressBarView(SpeedTestProgressBarBinding progressBarView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // No mask in executeBindings tests bit 4; the include's own changes are applied by
            // executeBindingsOn at the end.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelPingValue(androidx.lifecycle.LiveData viewModelPingValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String speedUnitViewModelDownloadValue;
        String viewModelSpeedUnitValue;
        String viewModelSpeedUnitValue2;
        synchronized (this) {
            // Snapshotting and clearing under the lock means that changes arriving during the
            // rebind set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpeedTestStartViewModel viewModel = this.viewModel;
        String viewModelSpeedUnitValue3 = null;
        // 59 = 32|16|8|2|1, every bit that needs a LiveData reread. A pass with only bit 4 set
        // skips all reads and text writes.
        if ((59 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                // A null model yields a null LiveData; registering null at id 0 removes the
                // earlier registration, and the text becomes null.
                LiveData viewModelSpeedUnit = viewModel != null ? viewModel.getSpeedUnit() : null;
                updateLiveDataRegistration(0, viewModelSpeedUnit);
                viewModelSpeedUnitValue = viewModelSpeedUnit != null ? (String) viewModelSpeedUnit.getValue() : null;
            } else {
                viewModelSpeedUnitValue = null;
            }
            // 50 = 32|16|2. For example, if only the speed value emits, flags = 2, so masks 49 and
            // 56 are skipped and only this value is read and then written to textStatusLabel.
            if ((50 & dirtyFlags) != 0) {
                LiveData viewModelSpeedValue = viewModel != null ? viewModel.getSpeedValue() : null;
                updateLiveDataRegistration(1, viewModelSpeedValue);
                viewModelSpeedUnitValue2 = viewModelSpeedValue != null ? (String) viewModelSpeedValue.getValue() : null;
            } else {
                viewModelSpeedUnitValue2 = null;
            }
            if ((56 & dirtyFlags) != 0) {
                LiveData viewModelStatusMessage = viewModel != null ? viewModel.getStatusMessage() : null;
                updateLiveDataRegistration(3, viewModelStatusMessage);
                if (viewModelStatusMessage != null) {
                    viewModelSpeedUnitValue3 = (String) viewModelStatusMessage.getValue();
                }
                // Variables are reused from here on: speedUnitViewModelDownloadValue holds the
                // status message and viewModelSpeedUnitValue3 holds the speed value.
                speedUnitViewModelDownloadValue = viewModelSpeedUnitValue3;
                viewModelSpeedUnitValue3 = viewModelSpeedUnitValue2;
            } else {
                speedUnitViewModelDownloadValue = null;
                viewModelSpeedUnitValue3 = viewModelSpeedUnitValue2;
            }
        } else {
            speedUnitViewModelDownloadValue = null;
            viewModelSpeedUnitValue = null;
        }
        // Each write uses the same mask as its read, so a view is written only with a freshly read
        // value.
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textSpeedValue, viewModelSpeedUnitValue);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textStartHint, speedUnitViewModelDownloadValue);
        }
        // 48 = 32|16, so the include receives the model only for a new model or a full rebind.
        if ((48 & dirtyFlags) != 0) {
            this.includeStatus.setViewModel(viewModel);
        }
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textStatusLabel, viewModelSpeedUnitValue3);
        }
        // Runs the include's pending bindings on every pass, even when no local bit applied.
        ViewDataBinding.executeBindingsOn(this.includeStatus);
    }
}
