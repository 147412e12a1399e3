/*
 * Binds a settings screen to a MainViewModel. Fourteen LiveData values feed text views, a
 * RecyclerView and two included profile rows, and five views send clicks back to the view model.
 * Each observed value has a local slot from 0 to 15, and onFieldChange sets that slot's bit; bit
 * 16 marks a new view model and bit 17 a full invalidation. executeBindings takes the flags,
 * re-reads and re-registers only the LiveData whose bit is set, writes the matching views, then
 * runs the included rows' pending bindings. Clicks come through ClickListener ids 1 to 5 into
 * onItemClick.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.benefits.MainViewModel;
import app.benefits.PrivacyBindings;
import app.listeners.ClickListener;
import app.localization.TextBindings;
import kotlin.jvm.functions.Function0;
import resources.Indexes;
import resources.LayoutIds;
import resources.ViewIds;

public class PrivacySettingsBinding3 extends RecyclerListBinding3 implements ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 18 views in total. The container at index 1 includes the same profile layout
        // twice, mapped to binding indices 15 and 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[] {"item_privacy_settings_profile", "item_privacy_settings_profile"},
            new int[] {15, 16},
            new int[] {LayoutIds.item_privacy_settings_profile, LayoutIds.item_privacy_settings_profile});
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no binding tag, so it is looked up by id and stored at index
        // 17.
        sViewsWithIds.put(ViewIds.divider, 17);
    }
    /**
     * Each listener wraps this binding with a fixed id, and onItemClick dispatches on that id.
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener learnMoreClickListener;
    private final View.OnClickListener settingsClickListener;

    /**
     * Bits 0 to 15 match the observer slots (slot n uses 1<<n), bit 16 is a new view model and bit
     * 17 a full invalidation. The initial -1 keeps all bits set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final NestedScrollView scrollView;
    private final ConstraintLayout containerLayout;
    private final AppCompatButton privacyButton;

    public PrivacySettingsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PrivacySettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 observer slots hold fourteen LiveData plus the two included rows, at slots 10 and
        // 12.
        super(bindingComponent, root, 16
                , (app.ui.binding.CallbackImageBinding) bindings[16]
                , (app.ui.binding.CallbackImageBinding) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                );
        // Makes the two included rows children of this binding, so their rebinds are driven from
        // this binding's executeBindings.
        this.setContainedBinding(this.headerItem);
        this.setContainedBinding(this.footerItem);
        this.headerIcon.setTag(null);
        this.footerIcon.setTag(null);
        this.buttonLabelView.setTag(null);
        this.statusView.setTag(null);
        this.footerText.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.privacyButton = (androidx.appcompat.widget.AppCompatButton) bindings[14];
        this.privacyButton.setTag(null);
        this.detailsView.setTag(null);
        this.tagView.setTag(null);
        this.recyclerView.setTag(null);
        this.hintView.setTag(null);
        this.summaryView.setTag(null);
        this.subtitleView.setTag(null);
        this.messageText.setTag(null);

        setRootTag(root);
        // listeners
        this.backClickListener = new ClickListener(this, 4);
        this.closeClickListener = new ClickListener(this, 1);
        this.helpClickListener = new ClickListener(this, 2);
        this.learnMoreClickListener = new ClickListener(this, 5);
        this.settingsClickListener = new ClickListener(this, 3);
        // The pass scheduled here (bit 17) attaches the listeners above to their views, so they
        // are created first.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included row also counts, so a rebind is reported even when this
        // binding's own flags are clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerItem.hasPendingBindings()) {
            return true;
        }
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 131072 is 0x20000, bit 17 alone. It passes every per-field mask in executeBindings,
            // so the next pass re-reads all values and reattaches the click listeners.
            mDirtyFlags = 131072L;
        }
        // The included rows are invalidated too, so they refresh in the same pass through
        // executeBindingsOn.
        this.footerItem.invalidateAll();
        this.headerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed to both included rows, so their LiveData observation follows the
        // same lifecycle.
        super.setLifecycleOwner(owner);
        footerItem.setLifecycleOwner(owner);
        headerItem.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; for
        // example, slot 1 holds the getResultMessage LiveData and slot 2 getRecordState.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeStatus((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeHint((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeTag((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeButtonLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeDescription((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeIcon((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onChangeSubtitle((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onChangeSummary((androidx.lifecycle.LiveData) object, fieldId);
            case 10 :
                return onChangeHeaderItem((CallbackImageBinding) object, fieldId);
            case 11 :
                return onChangeDetails((androidx.lifecycle.LiveData) object, fieldId);
            case 12 :
                return onChangeFooterItem((CallbackImageBinding) object, fieldId);
            case 13 :
                return onChangeMessage((androidx.lifecycle.LiveData) object, fieldId);
            case 14 :
                return onChangeBanner((androidx.lifecycle.LiveData) object, fieldId);
            case 15 :
                return onChangeFooterVisible((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 12 for the footer row, like bit 10 for the header row, lies outside the 0x3ebff mask in
     * executeBindings. Such a change therefore re-reads no LiveData, and the row is refreshed
     * through executeBindingsOn. As in every handler here, only the catch-all property id sets the
     * bit.
     */
    private boolean onChangeFooterItem(CallbackImageBinding FooterItem, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderItem(CallbackImageBinding HeaderItem, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds getMuteState; its bit makes the next pass re-read it and update the footer
     * row's enabled flag.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData Loading, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getResultMessage, which supplies the RecyclerView list.
     */
    private boolean onChangeTitle(androidx.lifecycle.LiveData Title, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getRecordState, shown in statusView.
     */
    private boolean onChangeStatus(androidx.lifecycle.LiveData Status, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getSensorState, shown in subtitleView.
     */
    private boolean onChangeHint(androidx.lifecycle.LiveData Hint, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getFlashLabel, set on messageText as localized text.
     */
    private boolean onChangeTag(androidx.lifecycle.LiveData Tag, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getTorchIcon, a Spanned shown in buttonLabelView.
     */
    private boolean onChangeButtonLabel(androidx.lifecycle.LiveData ButtonLabel, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getConnectionState; its bit leads to the footer row's setStateModel(null) call.
     */
    private boolean onChangeDescription(androidx.lifecycle.LiveData Description, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getDeviceState; its bit leads to the header row's setStateModel(null) call.
     */
    private boolean onChangeIcon(androidx.lifecycle.LiveData Icon, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds getTapLabel, used as the header row's enabled flag.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.LiveData Subtitle, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds getReadyState, shown in hintView.
     */
    private boolean onChangeSummary(androidx.lifecycle.LiveData Summary, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds getFlashIcon, shown in detailsView.
     */
    private boolean onChangeDetails(androidx.lifecycle.LiveData Details, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 holds getTorchLabel, set on footerText as localized text.
     */
    private boolean onChangeMessage(androidx.lifecycle.LiveData Message, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 holds getFrameState, shown in summaryView.
     */
    private boolean onChangeBanner(androidx.lifecycle.LiveData Banner, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds getStreamState, shown in tagView.
     */
    private boolean onChangeFooterVisible(androidx.lifecycle.LiveData FooterVisible, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is handled; any other id returns false.
        if (Indexes.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        // MainViewModel itself gets no observer slot. Bit 16 alone makes the next pass re-read and
        // re-register every LiveData from the new model, and a null model unregisters them all.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        String viewModelFlashLabel = null;
        Spanned viewModelFlashIcon = null;
        Spanned viewModelTorchIcon = null;
        String viewModelReadyState = null;
        Function0 viewModelToggleMuteAction = null;
        Boolean viewModelTapLabel = null;
        String viewModelTorchLabel = null;
        Function0 viewModelToggleAudioAction = null;
        List viewModelResultMessage = null;
        String viewModelStreamState = null;
        Boolean viewModelMuteState = null;
        Spanned viewModelFrameState = null;
        String viewModelSensorState = null;
        String viewModelStatus = null;

        // 0x3ebff covers bits 0 to 9, 11 and 13 to 17, leaving out bits 10 and 12. For example,
        // flags of 0x400 from the header row skip both outer blocks, while 0x10000 from
        // setViewModel enters every inner check.
        if ((dirtyFlags & 0x3ebffL) != 0) {

            // Each inner mask is the field's own bit plus 0x30000, so a new view model or a full
            // invalidation refreshes it too; for example, 0x30001 is hit by 0x1, 0x10000 or
            // 0x20000.
            if ((dirtyFlags & 0x30001L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.muteState
                    data = viewModel.getMuteState();
                }
                // Registering before reading moves the observer to the current LiveData; a null
                // model passes null and drops the observer.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    // getValue is null before a first value is set, which leaves the local null
                    // and passes null to the view.
                    viewModelMuteState = (Boolean) data.getValue();
                }
            }

            if ((dirtyFlags & 0x30002L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.resultMessage
                    data = viewModel.getResultMessage();
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    viewModelResultMessage = (List) data.getValue();
                }
            }

            if ((dirtyFlags & 0x30004L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.recordState
                    data = viewModel.getRecordState();
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    viewModelStatus = (String) data.getValue();
                }
            }

            if ((dirtyFlags & 0x30008L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.sensorState
                    data = viewModel.getSensorState();
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    viewModelSensorState = (String) data.getValue();
                }
            }

            if ((dirtyFlags & 0x30010L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.flashLabel
                    data = viewModel.getFlashLabel();
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    viewModelFlashLabel = (String) data.getValue();
                }
            }

            if ((dirtyFlags & 0x30020L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.torchIcon
                    data = viewModel.getTorchIcon();
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    viewModelTorchIcon = (Spanned) data.getValue();
                }
            }

            if ((dirtyFlags & 0x30040L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.connectionState
                    data = viewModel.getConnectionState();
                }
                updateLiveDataRegistration(6, data);
                // the value is only cast; the included layout is bound to null
                if (data != null) {
                    android.support.v4.media.session.b_2.a(data.getValue());
                }
            }

            // The two actions are plain values, not LiveData, so they are re-read only on bit 16
            // or 17 and have no observer slot.
            if ((dirtyFlags & 0x30000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toggleAudioAction
                    viewModelToggleAudioAction = viewModel.getToggleAudioAction();
                    // read viewModel.toggleMuteAction
                    viewModelToggleMuteAction = viewModel.getToggleMuteAction();
                }
            }

            if ((dirtyFlags & 0x30080L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.deviceState
                    data = viewModel.getDeviceState();
                }
                updateLiveDataRegistration(7, data);
                // the value is only cast; the included layout is bound to null
                if (data != null) {
                    android.support.v4.media.session.b_2.a(data.getValue());
                }
            }

            if ((dirtyFlags & 0x30100L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.tapLabel
                    data = viewModel.getTapLabel();
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    viewModelTapLabel = (Boolean) data.getValue();
                }
            }

            if ((dirtyFlags & 0x30200L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.readyState
                    data = viewModel.getReadyState();
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    viewModelReadyState = (String) data.getValue();
                }
            }

            // Slot 10 belongs to the header row, so getFlashIcon uses slot 11 and bit 0x800.
            if ((dirtyFlags & 0x30800L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.flashIcon
                    data = viewModel.getFlashIcon();
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    viewModelFlashIcon = (Spanned) data.getValue();
                }
            }

            // Slot 12 belongs to the footer row, so getTorchLabel uses slot 13.
            if ((dirtyFlags & 0x32000L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.torchLabel
                    data = viewModel.getTorchLabel();
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    viewModelTorchLabel = (String) data.getValue();
                }
            }

            if ((dirtyFlags & 0x34000L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.frameState
                    data = viewModel.getFrameState();
                }
                updateLiveDataRegistration(14, data);
                if (data != null) {
                    viewModelFrameState = (Spanned) data.getValue();
                }
            }

            if ((dirtyFlags & 0x38000L) != 0) {
                LiveData data = null;
                if (viewModel != null) {
                    // read viewModel.streamState
                    data = viewModel.getStreamState();
                }
                updateLiveDataRegistration(15, data);
                if (data != null) {
                    viewModelStreamState = (String) data.getValue();
                }
            }
        }
        // Views are written only after every needed value has been read in the block above.
        if ((dirtyFlags & 0x3ebffL) != 0) {

            if ((dirtyFlags & 0x30000L) != 0) {
                this.headerItem.setClickAction(viewModelToggleAudioAction);
                this.footerItem.setClickAction(viewModelToggleMuteAction);
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                // The header row's state model is always set to null here; bit 7 only decides when
                // that happens.
                this.headerItem.setStateModel(null);
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                this.headerItem.setEnabledFlag(viewModelTapLabel);
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                this.footerItem.setStateModel(null);
            }
            if ((dirtyFlags & 0x30001L) != 0) {
                this.footerItem.setEnabledFlag(viewModelMuteState);
            }
            // Bit 17 only: the listeners and the fixed-key button text are set after
            // invalidateAll, not when the view model changes.
            if ((dirtyFlags & 0x20000L) != 0) {
                this.headerIcon.setOnClickListener(this.helpClickListener);
                this.footerIcon.setOnClickListener(this.closeClickListener);
                this.footerText.setOnClickListener(this.backClickListener);
                this.privacyButton.setOnClickListener(this.learnMoreClickListener);
                // The button text comes from a fixed localization key rather than from the view
                // model, so no field bit refreshes it.
                TextBindings.setLocalizedText(this.privacyButton, "privacy_permissions_happy_with_this", null);
                this.messageText.setOnClickListener(this.settingsClickListener);
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonLabelView, viewModelTorchIcon);
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView,
                        viewModelStatus);
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                TextBindings.setLocalizedText(this.footerText, viewModelTorchLabel, null);
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsView, viewModelFlashIcon);
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, viewModelStreamState);
            }
            if ((dirtyFlags & 0x30002L) != 0) {

                // The list is null when the model or its value is absent, and it is passed to
                // PrivacyBindings.bindBenefits as is.
                PrivacyBindings.bindBenefits(this.recyclerView, viewModelResultMessage);
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, viewModelReadyState);
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, viewModelFrameState);
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView,
                        viewModelSensorState);
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                TextBindings.setLocalizedText(this.messageText, viewModelFlashLabel, null);
            }
        }
        // The included rows bind last, after setClickAction, setStateModel and setEnabledFlag have
        // updated their variables, so they render this pass's values.
        executeBindingsOn(footerItem);
        executeBindingsOn(headerItem);
    }

    @Override
    public final void onItemClick(int clickId, android.view.View view) {
        // clickId is the id given to each ClickListener in the constructor, and every case does
        // nothing when no view model is set.
        switch(clickId) {
            case 1: {
                MainViewModel viewModel = this.mViewModel;

                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {

                    // Reached from footerIcon, whose listener has id 1; the clicked view is passed
                    // on.
                    viewModel.attachPreview(view);
                }
                break;
            }
            case 2: {
                MainViewModel viewModel = this.mViewModel;

                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {

                    // Reached from headerIcon, whose listener has id 2.
                    viewModel.detachPreview(view);
                }
                break;
            }
            case 3: {
                MainViewModel viewModel = this.mViewModel;

                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {

                    // Reached from messageText, whose listener has id 3.
                    viewModel.toggleFlash();
                }
                break;
            }
            case 4: {
                MainViewModel viewModel = this.mViewModel;

                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {

                    // Reached from footerText, whose listener has id 4.
                    viewModel.toggleTorch();
                }
                break;
            }
            case 5: {
                MainViewModel viewModel = this.mViewModel;

                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {

                    // Reached from privacyButton, whose listener has id 5.
                    viewModel.startCapture();
                }
                break;
            }
        }
    }
}
