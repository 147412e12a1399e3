/*
 * Drives an add-ons management screen from an ObreViaViewModel. Each pass reads up to ten LiveData
 * getters of the model, observes them through numbered slots, and turns their values into view
 * visibilities, list contents and an item model for an included layout. Setting the model, a
 * LiveData change or invalidateAll sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings then snapshots the bits and runs only the blocks whose masks overlap them.
 * Localized texts and click listeners are applied only on full invalidation, and three
 * ClickListener instances route taps into onItemClick, which calls the model. The two included
 * bindings are invalidated, given the lifecycle owner and executed alongside this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.addons.timeline.TimelineCustomView;
import com.lorrania.mva10.framework.ui.cvm.inlinecontent.InlineContentCustomView;

import java.util.List;

import addons.AddOnsBindings;
import app.inlinecontent.InlineContentBinder;
import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.ui.shared.ErrorState;
import resources.BR;
import resources.R;
import obrevia.viewmodel.ObreViaViewModel;

/**
 * Field slots and dirty bits line up one to one: slot n sets bit 1<<n for n from 0 to 10, 0x800
 * marks a new model and 0x1000 a full invalidation, so 0x1800 is part of every read mask.
 */
public class ManageAddonsBinding extends TimelineBinding
        implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ItemSelectionBinding shimmerLayout;
    @NonNull
    private final InlineContentCustomView inlineContent;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener buyClickListener;
    @Nullable
    private final android.view.View.OnClickListener manageClickListener;
    @Nullable
    private final android.view.View.OnClickListener switchClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    static {
        // Eighteen binding slots. Slot 2, the inner ConstraintLayout, hosts two included layouts
        // whose bindings land in slots 15 and 16 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2,
                new String[]{"layout_addons_error", "layout_active_addons_shimmering"},
                new int[]{15, 16},
                new int[]{R.layout.layout_addons_error, R.layout.layout_active_addons_shimmering});
        sViewsWithIds = new SparseIntArray();
        // The barrier has an id but no binding expression, and is found by that id into slot 17.
        sViewsWithIds.put(R.id.barrier, 17);
    }

    public ManageAddonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private ManageAddonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable field slots, matching cases 0 through 10 in
        // onFieldChange.
        super(bindingComponent, root, 11
                , (EmptyBinding3) bindings[16]
                , (ConstraintLayout) bindings[2]
                , (NestedScrollView) bindings[1]
                , (Barrier) bindings[17]
                , (Button) bindings[3]
                , (TimelineCustomView) bindings[14]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
        );
        // Ties the included binding to this one as its container, so it takes part in this
        // binding's rebinds.
        this.setContainedBinding(this.toolbarContent);

        this.rootLayout.setTag(null);
        this.scrollContainer.setTag(null);
        this.actionButton.setTag(null);
        this.timelineView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[10];
        this.constraintLayout.setTag(null);
        // Slot 15 holds the first include listed in sIncludes (layout_addons_error). It is kept as
        // shimmerLayout, and executeBindings passes it the ErrorState item model.
        this.shimmerLayout = (ItemSelectionBinding) bindings[15];
        this.setContainedBinding(this.shimmerLayout);
        this.inlineContent = (InlineContentCustomView) bindings[9];
        this.inlineContent.setTag(null);
        this.eventList.setTag(null);
        this.dateLabel.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.statusText.setTag(null);
        this.amountText.setTag(null);
        this.footerText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // listeners
        this.buyClickListener = new ClickListener(this, 1);
        // Together with id 1 above, ids 2 and 3 are what onItemClick switches on. executeBindings
        // attaches 1 to actionButton, 2 to statusText and 3 to noteText.
        this.manageClickListener = new ClickListener(this, 2);
        this.switchClickListener = new ClickListener(this, 3);
        // Runs last so that the first pass sees bit 0x1000 and runs every block, including the
        // one-time texts and listeners.
        invalidateAll();
    }

    /**
     * Slot 2 is the included EmptyBinding3, not a LiveData. No mask in executeBindings contains
     * its bit 0x4, so a change here updates none of this binding's own views, only the child
     * executions at the end.
     */
    private boolean onChangeErrorLayout(EmptyBinding3 ErrorLayout, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 4 is registered to getActiveAddOnsState. Only a whole-value BR._all notification marks
     * bit 0x10, which re-reads the list and rebinds eventList; any other field id returns false.
     */
    private boolean onChangeActiveAddonsLiveData(LiveData ActiveAddonsLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 0 observes getMessageState. Bit 0x1 re-reads the ErrorState that goes to
     * shimmerLayout.setItemModel.
     */
    private boolean onChangeAddonsLiveData(LiveData AddonsLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3 observes getSelectedAddOnState. Bit 0x8 reruns the inline content reset.
     */
    private boolean onChangeHasAddonsLiveData(LiveData HasAddonsLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 10 observes getHasAddOnsState. Bit 0x400 toggles the visibility of dateLabel.
     */
    private boolean onChangeStateLiveData(LiveData StateLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1 observes getErrorState. Bit 0x2 shows or hides the root of shimmerLayout.
     */
    private boolean onChangeIsLoadingLiveData(LiveData IsLoadingLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5 observes getSelectionFlagState. Bit 0x20 toggles the visibility of inlineContent.
     */
    private boolean onChangeEmptyLiveData(LiveData EmptyLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 9 observes getLoadingState. Bit 0x200 toggles the root of toolbarContent.
     */
    private boolean onChangeSwitchLiveData(LiveData SwitchLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6 observes getEmptyState. Bit 0x40 toggles descriptionText.
     */
    private boolean onChangeTitleLiveData(LiveData TitleLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 8 observes getTimelineDataState. Bit 0x100 reruns hideTimeline on timelineView.
     */
    private boolean onChangeTimelineLiveData(LiveData TimelineLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 7 observes getExpandedState. Bit 0x80 swaps the visibility of scrollContainer and
     * constraintLayout.
     */
    private boolean onChangeBuyLiveData(LiveData BuyLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        // Pending work in either included binding also counts, because each keeps dirty flags
        // separate from this binding's.
        if (this.shimmerLayout.hasPendingBindings())
            return true;
        if (this.toolbarContent.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-invalidation bit alone. Since 0x1000 is in every mask, the next
            // pass rewrites every view and re-registers every LiveData slot.
            mDirtyFlags = 0x1000L;
        }
        // The children are invalidated here too; their own flags would otherwise stay as they
        // were.
        this.shimmerLayout.invalidateAll();
        this.toolbarContent.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot number used in updateLiveDataRegistration; slot 2 is the included
        // layout. Any slot outside 0 to 10 reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeAddonsLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeIsLoadingLiveData((LiveData) object, fieldId);
            case 2:
                return onChangeErrorLayout((EmptyBinding3) object, fieldId);
            case 3:
                return onChangeHasAddonsLiveData((LiveData) object, fieldId);
            case 4:
                return onChangeActiveAddonsLiveData((LiveData) object, fieldId);
            case 5:
                return onChangeEmptyLiveData((LiveData) object, fieldId);
            case 6:
                return onChangeTitleLiveData((LiveData) object, fieldId);
            case 7:
                return onChangeBuyLiveData((LiveData) object, fieldId);
            case 8:
                return onChangeTimelineLiveData((LiveData) object, fieldId);
            case 9:
                return onChangeSwitchLiveData((LiveData) object, fieldId);
            case 10:
                return onChangeStateLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe their own LiveData under the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerLayout.setLifecycleOwner(lifecycleOwner);
        this.toolbarContent.setLifecycleOwner(lifecycleOwner);
    }

    // ClickCallback
    @Override
    public final void onItemClick(int buttonId, View view) {
        // The model is read once into a local and null-checked, so a tap while no model is set
        // does nothing.
        switch (buttonId) {
            case 1:
                // localize variables for thread safety

                ObreViaViewModel ModelVariable = this.timelineModel;
                // timeline.model != null
                boolean ModelJavaLangObjectNull = (ModelVariable) != (null);
                if (ModelJavaLangObjectNull) {
                    // Id 1 comes from actionButton, and the tapped view is passed on to the model.
                    ModelVariable.showObreViaSheet(view);
                }
                break;
            case 2:
                // localize variables for thread safety

                ObreViaViewModel ModelVariable2 = this.timelineModel;
                // timeline.model != null
                boolean ModelJavaLangObjectNull2 = (ModelVariable2) != (null);
                if (ModelJavaLangObjectNull2) {
                    // Ids 2 and 3 both end in toggleExpanded, so statusText and noteText act
                    // alike.
                    ModelVariable2.toggleExpanded();
                }
                break;
            case 3:
                // localize variables for thread safety

                ObreViaViewModel ModelVariable3 = this.timelineModel;
                // timeline.model != null
                boolean ModelJavaLangObjectNull3 = (ModelVariable3) != (null);
                if (ModelJavaLangObjectNull3) {
                    ModelVariable3.toggleExpanded();
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only BR.timelineModel is accepted; any other id returns false. A value of another type
        // fails the cast.
        if (BR.timelineModel == variableId) {
            this.setTimelineModel((ObreViaViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimelineModel(@Nullable ObreViaViewModel TimelineModel) {
        // setter
        this.timelineModel = TimelineModel;

        synchronized (this) {
            // Bit 0x800 is in every read mask, so a new model re-reads all its getters and moves
            // each slot's registration to the new LiveData objects.
            mDirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(BR.timelineModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // dirty flag
        long bindingFlags;

        synchronized (this) {
            bindingFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means bits set by LiveData
            // callbacks during the view updates start a fresh pass instead of being wiped.
            mDirtyFlags = 0L;
        }
        // variable
        ObreViaViewModel Model = this.timelineModel;
        // variable
        ErrorState MessageStateErrorState = null;
        // visible field
        int ErrorStateVisibleVisible = 0;
        // list adapter items
        List ActiveAddOnsState = null;
        // visible field
        int ModelResetStateVisibleGone = 0;
        // visible field
        int ModelEmptyStateGone = 0;
        // visible field
        int ModelExpandedStateVisibleVisible = 0;
        // visible field
        int ModelExpandedStateVisibleGone = 0;
        // visible field
        int LoadingStateVisibleGone = 0;
        // visible field
        int HasAddOnsVisibleVisible = 0;

        // 0x1FFB covers every bit from 0x1 to 0x1000 except 0x4, the included error layout, so a
        // change only in that layout skips all model reads.
        if ((bindingFlags & 0x1FFBL) != 0L) {
            if ((bindingFlags & 0x1801L) != 0L) {

                // read timeline.messageState
                LiveData MessageStateLiveData = Model != null ? Model.getMessageState() : null;

                // Slot 0 is re-registered each time this block runs. With a null model, null is
                // passed and the slot observes nothing.
                this.updateLiveDataRegistration(0, MessageStateLiveData);

                if (MessageStateLiveData != null) {
                    // read timeline.messageState.getValue()
                    MessageStateErrorState = (ErrorState) MessageStateLiveData.getValue();
                }
            }
            if ((bindingFlags & 0x1802L) != 0L) {

                // read timeline.errorState
                LiveData ErrorStateLiveData = Model != null ? Model.getErrorState() : null;

                this.updateLiveDataRegistration(1, ErrorStateLiveData);

                // read timeline.errorState.getValue().booleanValue()
                boolean ErrorStateValue = ViewDataBinding.safeUnbox(ErrorStateLiveData != null ? (Boolean) ErrorStateLiveData.getValue() : null);
                if ((bindingFlags & 0x1802L) != 0L) {
                    if (ErrorStateValue) {
                        bindingFlags |= 0x4000000L;
                    } else {
                        bindingFlags |= 0x2000000L;
                    }
                }
                // Example: errorState holding true gives VISIBLE. False, a null value or a null
                // model all unbox to false and give GONE.
                ErrorStateVisibleVisible = ErrorStateValue ? View.VISIBLE : View.GONE;
            }
            if ((bindingFlags & 0x1808L) != 0L) {

                // read timeline.contentState
                LiveData ContentStateLiveData = Model != null ? Model.getSelectedAddOnState() : null;

                // The registration is what makes a later change here set bit 0x8 through slot 3.
                this.updateLiveDataRegistration(3, ContentStateLiveData);

                if (ContentStateLiveData != null) {
                    // the value is read but the inline content is bound with null below
                    ContentStateLiveData.getValue();
                }
            }
            if ((bindingFlags & 0x1810L) != 0L) {

                // read timeline.activeAddOnsState
                LiveData ActiveAddOnsStateLiveData = Model != null ? Model.getActiveAddOnsState() : null;

                this.updateLiveDataRegistration(4, ActiveAddOnsStateLiveData);

                // With no model or no LiveData, the list stays null and bindAddOns receives null.
                if (ActiveAddOnsStateLiveData != null) {
                    // read timeline.activeAddOnsState.getValue()
                    ActiveAddOnsState = (List) ActiveAddOnsStateLiveData.getValue();
                }
            }
            if ((bindingFlags & 0x1820L) != 0L) {

                // read timeline.resetState
                LiveData ModelResetStateLiveDataBoolean = Model != null ? Model.getSelectionFlagState() : null;

                this.updateLiveDataRegistration(5, ModelResetStateLiveDataBoolean);

                // read timeline.resetState.getValue().booleanValue()
                boolean ResetState = ViewDataBinding.safeUnbox(ModelResetStateLiveDataBoolean != null ? (Boolean) ModelResetStateLiveDataBoolean.getValue() : null);
                if ((bindingFlags & 0x1820L) != 0L) {
                    if (ResetState) {
                        bindingFlags |= 0x1000000L;
                    } else {
                        bindingFlags |= 0x800000L;
                    }
                }
                // The inline content shows only while the selection flag is true; null counts as
                // false.
                ModelResetStateVisibleGone = ResetState ? View.VISIBLE : View.GONE;
            }
            if ((bindingFlags & 0x1840L) != 0L) {

                // read timeline.emptyState
                LiveData EmptyStateLiveDataBoolean = Model != null ? Model.getEmptyState() : null;

                this.updateLiveDataRegistration(6, EmptyStateLiveDataBoolean);

                // read timeline.emptyState.getValue().booleanValue()
                boolean EmptyState = ViewDataBinding.safeUnbox(EmptyStateLiveDataBoolean != null ? (Boolean) EmptyStateLiveDataBoolean.getValue() : null);
                if ((bindingFlags & 0x1840L) != 0L) {
                    if (EmptyState) {
                        bindingFlags |= 0x10000L;
                    } else {
                        bindingFlags |= 0x8000L;
                    }
                }
                // descriptionText, which carries the addons_not_available text, shows only while
                // the empty state is true.
                ModelEmptyStateGone = EmptyState ? View.VISIBLE : View.GONE;
            }
            if ((bindingFlags & 0x1880L) != 0L) {

                // read timeline.expandedState
                LiveData ModelExpandedStateLiveDataBoolean = Model != null ? Model.getExpandedState() : null;

                this.updateLiveDataRegistration(7, ModelExpandedStateLiveDataBoolean);

                // read timeline.expandedState.getValue().booleanValue()
                boolean Timeline = ViewDataBinding.safeUnbox(ModelExpandedStateLiveDataBoolean != null ? (Boolean) ModelExpandedStateLiveDataBoolean.getValue() : null);
                if ((bindingFlags & 0x1880L) != 0L) {
                    if (Timeline) {
                        bindingFlags |= 0x404000L;
                    } else {
                        bindingFlags |= 0x202000L;
                    }
                }
                // The two values are always opposite. Expanded shows constraintLayout and hides
                // scrollContainer; not expanded, including null, does the reverse.
                ModelExpandedStateVisibleVisible = Timeline ? View.VISIBLE : View.GONE;
                ModelExpandedStateVisibleGone = Timeline ? View.GONE : View.VISIBLE;
            }
            if ((bindingFlags & 0x1900L) != 0L) {

                // read timeline.timelineState
                LiveData TimelineStateLiveData = Model != null ? Model.getTimelineDataState() : null;

                this.updateLiveDataRegistration(8, TimelineStateLiveData);

                if (TimelineStateLiveData != null) {
                    // the value is read but the timeline is bound with null below
                    TimelineStateLiveData.getValue();
                }
            }
            if ((bindingFlags & 0x1A00L) != 0L) {

                // read timeline.loadingState
                LiveData LoadingStateLiveData = Model != null ? Model.getLoadingState() : null;

                this.updateLiveDataRegistration(9, LoadingStateLiveData);

                // read timeline.loadingState.getValue().booleanValue()
                boolean LoadingState = ViewDataBinding.safeUnbox(LoadingStateLiveData != null ? (Boolean) LoadingStateLiveData.getValue() : null);
                if ((bindingFlags & 0x1A00L) != 0L) {
                    if (LoadingState) {
                        bindingFlags |= 0x100000L;
                    } else {
                        bindingFlags |= 0x80000L;
                    }
                }
                // Loading true shows the root of toolbarContent; false or null gives GONE.
                LoadingStateVisibleGone = LoadingState ? View.VISIBLE : View.GONE;
            }
            if ((bindingFlags & 0x1C00L) != 0L) {

                // read timeline.hasAddOnsState
                LiveData HasAddOnsLiveDataBoolean = Model != null ? Model.getHasAddOnsState() : null;

                this.updateLiveDataRegistration(10, HasAddOnsLiveDataBoolean);

                // read timeline.hasAddOnsState.getValue().booleanValue()
                boolean HasAddOns = ViewDataBinding.safeUnbox(HasAddOnsLiveDataBoolean != null ? (Boolean) HasAddOnsLiveDataBoolean.getValue() : null);
                if ((bindingFlags & 0x1C00L) != 0L) {
                    if (HasAddOns) {
                        bindingFlags |= 0x40000L;
                    } else {
                        bindingFlags |= 0x20000L;
                    }
                }
                // dateLabel shows only while the has-add-ons state is true.
                HasAddOnsVisibleVisible = HasAddOns ? View.VISIBLE : View.GONE;
            }
        }
        // Each view update below is guarded by the same mask as the read that computed its value,
        // so a value is applied only in passes that computed it. Otherwise the default 0, which
        // equals View.VISIBLE, would be written.
        if ((0x1A00L & bindingFlags) != 0L) {

            this.toolbarContent.getRoot().setVisibility(LoadingStateVisibleGone);
        }
        if ((0x1880L & bindingFlags) != 0L) {

            this.scrollContainer.setVisibility(ModelExpandedStateVisibleGone);
            this.constraintLayout.setVisibility(ModelExpandedStateVisibleVisible);
        }
        // Only a full invalidation reaches this block. Listeners and localized texts are set on
        // the first pass and after each invalidateAll, not on model or LiveData changes.
        if ((0x1000L & bindingFlags) != 0L) {

            this.actionButton.setOnClickListener(this.buyClickListener);
            TextBindings.setLocalizedText(this.actionButton, "manage_addon_buy_action_title", null);
            TextBindings.setLocalizedText(this.dateLabel, "manage_addon_active_addon_title", null);
            TextBindings.setLocalizedText(this.titleText, "manage_addon_addons_title", null);
            TextBindings.setLocalizedText(this.descriptionText, "addons_not_available", null);
            this.statusText.setOnClickListener(this.manageClickListener);
            TextBindings.setLocalizedText(this.statusText, "manage_addon_action_timeline", null);
            TextBindings.setLocalizedText(this.amountText, "addons_timeline_section_description", null);
            TextBindings.setLocalizedText(this.footerText, "addons_timeline_section_title", null);
            this.noteText.setOnClickListener(this.switchClickListener);
            TextBindings.setLocalizedText(this.noteText, "addons_timeline_switch", null);
        }
        if ((0x1900L & bindingFlags) != 0L) {

            // Runs whenever the timeline state or the model changes, and passes null as the value
            // each time.
            AddOnsBindings.hideTimeline(this.timelineView, null);
        }
        // Example: errorState emits false. Slot 1 sets 0x2, and 0x2 & 0x1802 is nonzero, so the
        // read yields GONE; no other read or view block matches 0x2.
        if ((bindingFlags & 0x1802L) != 0L) {

            this.shimmerLayout.getRoot().setVisibility(ErrorStateVisibleVisible);
        }
        if ((bindingFlags & 0x1801L) != 0L) {

            // shimmerLayout receives the ErrorState from getMessageState, or null when there is no
            // model or no value.
            this.shimmerLayout.setItemModel(MessageStateErrorState);
        }
        if ((0x1820L & bindingFlags) != 0L) {

            this.inlineContent.setVisibility(ModelResetStateVisibleGone);
        }
        if ((0x1808L & bindingFlags) != 0L) {

            InlineContentBinder.resetContent(this.inlineContent, null);
        }
        // list adapter set
        if ((0x1810L & bindingFlags) != 0L) {

            AddOnsBindings.bindAddOns(this.eventList, ActiveAddOnsState);
        }
        if ((0x1C00L & bindingFlags) != 0L) {

            this.dateLabel.setVisibility(HasAddOnsVisibleVisible);
        }
        if ((0x1840L & bindingFlags) != 0L) {

            this.descriptionText.setVisibility(ModelEmptyStateGone);
        }
        // The children run after this binding's views are set, so the item model just handed to
        // shimmerLayout is applied in this same pass.
        ViewDataBinding.executeBindingsOn(this.shimmerLayout);
        ViewDataBinding.executeBindingsOn(this.toolbarContent);
    }
}
