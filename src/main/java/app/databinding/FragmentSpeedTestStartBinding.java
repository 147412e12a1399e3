/*
 * Drives the three-step speed test progress layout from a SpeedTestStartViewModel. Setting the
 * view model, a full invalidation or a change in one of seven observed LiveData values sets bits
 * in dirtyFlags. executeBindings takes and clears those bits under the lock and rereads only the
 * LiveData whose mask matches. It re-registers each one as local field 0 to 6, then applies image
 * states, text colours, bold typefaces and divider backgrounds. onFieldChange turns a LiveData
 * change into its own bit, so one changed value refreshes only the views that depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import ui.binding.ViewAdaptersKt;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel;

public class FragmentSpeedTestStartBinding extends SpeedTestProgressBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only first_step_label is found by id, and it lands in slot 8. Slots 1 to 7 come from the
        // binding tags on views that have expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.first_step_label, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // bits 0x1-0x40: observed live data fields 0-6, 0x80: view model, 0x100: full rebind
    private long dirtyFlags = -1L;

    public FragmentSpeedTestStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSpeedTestStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of local observable fields, matching the seven
        // updateLiveDataRegistration ids 0 to 6 in executeBindings.
        super(bindingComponent, root, 7,
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (View) bindings[1], (View) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        // These views carry binding expressions; their tags were only needed so mapBindings could
        // place them in the array.
        this.speedTestResultIcon.setTag(null);
        this.speedTestResultIcon2.setTag(null);
        this.speedTestResultIcon3.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speedTestResultType2.setTag(null);
        this.secondDivider.setTag(null);
        this.thirdDivider.setTag(null);
        this.speedTestResultType3.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x100, and every mask in executeBindings contains it, so the first
        // pass reads all seven LiveData values and sets every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough: each mask in executeBindings contains 0x100,
            // so every branch runs whatever other bits were set.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0
        // uploadDone, 1 uploadState, 2 downloadState, 3 uploadRunning, 4 pingRunning, 5
        // downloadDone, 6 pingState. Each case sets bit 1 << id. An unknown id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeModelLiveColor((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeModelNetworkState((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeModelSpeedState((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeModelTextColor((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onChangeModelLabelState((androidx.lifecycle.LiveData) object, fieldId);
            case 5:
                return onChangeModelStatusColor((androidx.lifecycle.LiveData) object, fieldId);
            case 6:
                return onChangeModelIconState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelLiveColor(androidx.lifecycle.LiveData modelLiveColor, int fieldId) {
        // Only fieldId 0, a change of the whole observed value, marks the binding; any other id
        // returns false. Example: uploadDone emitting sets 0x1, which only the 0x181 masks test,
        // so only the third divider is recoloured.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelNetworkState(androidx.lifecycle.LiveData modelNetworkState, int fieldId) {
        // Bit 0x2 matches only the 0x182 masks, so uploadState is reread and passed to
        // setSpeedTestImage for speedTestResultIcon.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSpeedState(androidx.lifecycle.LiveData modelSpeedState, int fieldId) {
        // Bit 0x4 reaches only the 0x184 masks: downloadState is reread for speedTestResultIcon2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTextColor(androidx.lifecycle.LiveData modelTextColor, int fieldId) {
        // Bit 0x8 feeds the 0x188 blocks, which recolour speedTestResultType2 and reset its bold
        // typeface.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabelState(androidx.lifecycle.LiveData modelLabelState, int fieldId) {
        // Bit 0x10 feeds the 0x190 blocks, which do the same for speedTestResultType3 from
        // pingRunning.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelStatusColor(androidx.lifecycle.LiveData modelStatusColor, int fieldId) {
        // Bit 0x20 matches only 0x1a0, so just the second divider's background is recomputed from
        // downloadDone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIconState(androidx.lifecycle.LiveData modelIconState, int fieldId) {
        // Bit 0x40 matches only 0x1c0, so pingState is reread for speedTestResultIcon3.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 137 is the only id accepted, and it is routed to setViewModel; any other id leaves the
        // binding untouched and returns false.
        if (137 == variableId) {
            setViewModel((SpeedTestStartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpeedTestStartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so a new view model, or null, makes
            // all seven LiveData be reread and their registrations move to the new model's
            // objects.
            dirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells observers of this binding about the new view model;
        // requestRebind schedules executeBindings rather than running it here.
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Each local keeps its default unless its read block runs. Every view update below tests
        // the same mask as the block that fills its value, so no view is set from an unfilled
        // default.
        long dirtyFlags = 0;
        int modelTextColor = 0;
        SpeedTestStartViewModel.SpeedTestImgState modelDownloadState = null;
        int modelStatusColor = 0;
        SpeedTestStartViewModel.SpeedTestImgState modelUploadState = null;
        Boolean modelPingRunning = null;
        SpeedTestStartViewModel.SpeedTestImgState modelPingState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelUploadRunningValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelPingRunningValue = false;
        Boolean modelDownloadDone = null;
        Boolean modelUploadRunning = null;
        Boolean modelUploadDone1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelUploadDoneValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelDownloadDoneValue = false;
        int modelDividerColor = 0;
        int modelPingTextColor = 0;

        // Copying and then zeroing under the lock means a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once, so every block in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        SpeedTestStartViewModel viewModel = this.mViewModel;
        // 0x1ff covers bits 0x1 through 0x100; if none is set, no LiveData is read and no view is
        // touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the full-rebind bit 0x100, plus the view model bit 0x80, plus field 0's bit
            // 0x1.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read model.uploadDone
                    LiveData<?> modelUploadDone2 = null;
                    if (viewModel != null) {
                        modelUploadDone2 = viewModel.getUploadDone();
                    }
                    // Registering under id 0 makes a later uploadDone change reach onFieldChange
                    // with localFieldId 0. Passing null, as when there is no view model, clears
                    // the registration for that id.
                    updateLiveDataRegistration(0, modelUploadDone2);


                    if (modelUploadDone2 != null) {
                        // read model.uploadDone.getValue()
                        modelUploadDone1 = (Boolean) modelUploadDone2.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, whether there is no model, no
                    // LiveData or no value yet, so an unknown state shows the grey colour.
                    androidxDatabindingViewDataBindingSafeUnboxModelUploadDoneValue = ViewDataBinding.safeUnbox(modelUploadDone1);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelUploadDoneValue) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // Example: uploadDone true gives vf_red for the third divider, while false or
                    // null gives vf_lighter_grey. The colour is resolved through thirdDivider's
                    // context.
                    modelStatusColor = androidxDatabindingViewDataBindingSafeUnboxModelUploadDoneValue ? getColorFromResource(thirdDivider, R.color.vf_red) : getColorFromResource(thirdDivider, R.color.vf_lighter_grey);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read model.uploadState
                    LiveData<?> modelUploadState1 = null;
                    if (viewModel != null) {
                        modelUploadState1 = viewModel.getUploadState();
                    }
                    // Id 1 ties later uploadState changes to bit 0x2.
                    updateLiveDataRegistration(1, modelUploadState1);


                    if (modelUploadState1 != null) {
                        // read model.uploadState.getValue()
                        modelUploadState = (SpeedTestStartViewModel.SpeedTestImgState) modelUploadState1.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // read model.downloadState
                    LiveData<?> modelDownloadState1 = null;
                    if (viewModel != null) {
                        modelDownloadState1 = viewModel.getDownloadState();
                    }
                    updateLiveDataRegistration(2, modelDownloadState1);


                    if (modelDownloadState1 != null) {
                        // read model.downloadState.getValue()
                        modelDownloadState = (SpeedTestStartViewModel.SpeedTestImgState) modelDownloadState1.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read model.uploadRunning
                    LiveData<?> modelUploadRunning1 = null;
                    if (viewModel != null) {
                        modelUploadRunning1 = viewModel.getUploadRunning();
                    }
                    updateLiveDataRegistration(3, modelUploadRunning1);


                    if (modelUploadRunning1 != null) {
                        // read model.uploadRunning.getValue()
                        modelUploadRunning = (Boolean) modelUploadRunning1.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxModelUploadRunningValue = ViewDataBinding.safeUnbox(modelUploadRunning);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelUploadRunningValue) {
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // uploadRunning true gives vf_dark_grey for speedTestResultType2, and false or
                    // null gives vf_medium_grey.
                    modelTextColor = androidxDatabindingViewDataBindingSafeUnboxModelUploadRunningValue ? getColorFromResource(speedTestResultType2, R.color.vf_dark_grey) : getColorFromResource(speedTestResultType2, R.color.vf_medium_grey);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read model.pingRunning
                    LiveData<?> modelPingRunning2 = null;
                    if (viewModel != null) {
                        modelPingRunning2 = viewModel.getPingRunning();
                    }
                    updateLiveDataRegistration(4, modelPingRunning2);


                    if (modelPingRunning2 != null) {
                        // read model.pingRunning.getValue()
                        modelPingRunning = (Boolean) modelPingRunning2.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxModelPingRunningValue = ViewDataBinding.safeUnbox(modelPingRunning);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelPingRunningValue) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // Same split for the ping row: pingRunning true gives dark grey on
                    // speedTestResultType3, otherwise medium grey.
                    modelPingTextColor = androidxDatabindingViewDataBindingSafeUnboxModelPingRunningValue ? getColorFromResource(speedTestResultType3, R.color.vf_dark_grey) : getColorFromResource(speedTestResultType3, R.color.vf_medium_grey);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read model.downloadDone
                    LiveData<?> modelDownloadDone2 = null;
                    if (viewModel != null) {
                        modelDownloadDone2 = viewModel.getDownloadDone();
                    }
                    updateLiveDataRegistration(5, modelDownloadDone2);


                    if (modelDownloadDone2 != null) {
                        // read model.downloadDone.getValue()
                        modelDownloadDone = (Boolean) modelDownloadDone2.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxModelDownloadDoneValue = ViewDataBinding.safeUnbox(modelDownloadDone);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelDownloadDoneValue) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // The colour id is chosen first and then looked up once, giving the same red
                    // or lighter grey split as the third divider, driven here by downloadDone.
                    modelDividerColor = getColorFromResource(secondDivider, androidxDatabindingViewDataBindingSafeUnboxModelDownloadDoneValue ? R.color.vf_red : R.color.vf_lighter_grey);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read model.pingState
                    LiveData<?> modelPingState1 = null;
                    if (viewModel != null) {
                        modelPingState1 = viewModel.getPingState();
                    }
                    // Id 6 links later pingState changes to bit 0x40.
                    updateLiveDataRegistration(6, modelPingState1);


                    if (modelPingState1 != null) {
                        // read model.pingState.getValue()
                        modelPingState = (SpeedTestStartViewModel.SpeedTestImgState) modelPingState1.getValue();
                    }
            }
        }

        // Each update repeats its read block's mask, so only views whose inputs were reread are
        // touched. speedTestResultIcon takes uploadState, speedTestResultIcon2 takes downloadState
        // and speedTestResultIcon3 takes pingState.
        if ((dirtyFlags & 0x182L) != 0) {
            ViewAdaptersKt.setSpeedTestImage(this.speedTestResultIcon, modelUploadState);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewAdaptersKt.setSpeedTestImage(this.speedTestResultIcon2, modelDownloadState);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewAdaptersKt.setSpeedTestImage(this.speedTestResultIcon3, modelPingState);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.speedTestResultType2.setTextColor(modelTextColor);
            // setBoldTypeface gets the same unboxed flag as the text color, so the two always agree.
            ViewAdaptersKt.setBoldTypeface(this.speedTestResultType2, androidxDatabindingViewDataBindingSafeUnboxModelUploadRunningValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // convertColorToDrawable wraps the colour int in a ColorDrawable, which becomes the
            // divider's background.
            ViewBindingAdapter.setBackground(this.secondDivider, Converters.convertColorToDrawable(modelDividerColor));
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindingAdapter.setBackground(this.thirdDivider, Converters.convertColorToDrawable(modelStatusColor));
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The ping row gets its colour and bold state from the same pingRunning flag.
            this.speedTestResultType3.setTextColor(modelPingTextColor);
            ViewAdaptersKt.setBoldTypeface(this.speedTestResultType3, androidxDatabindingViewDataBindingSafeUnboxModelPingRunningValue);
        }
    }
}
