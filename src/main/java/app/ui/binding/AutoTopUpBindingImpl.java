/*
 * Binds an auto top-up layout of ten views (the root plus nine children) to a FrequencyViewModel
 * and two Kotlin click actions. Setters and LiveData change callbacks record their work as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bit groups are set. Each LiveData is observed under a local field
 * id from 0 to 6, so a change in it reaches onFieldChange with that id and marks bit 1 << id. Five
 * ClickListener instances send clicks into onClick, which reads the model or action at click time
 * rather than at bind time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import callback.ClickListener.ClickCallback;
import app.chips.ChipBar;
import items.ItemBindings;
import java.util.List;
import kotlin.jvm.functions.Function0;
import app.localization.TextBindings;
import resources.Indexes;
import app.stories.ui.StoryBindings;
import app.topup.FrequencyViewModel;

/**
 * Implements ClickCallback so this binding can be handed to each ClickListener as the receiver of
 * onClick.
 */
public class AutoTopUpBindingImpl extends ListActionBinding implements ClickCallback {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects only the bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout from slot 0 of the mapped array; it is kept here rather than passed to
     * the parent binding.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and attached in the 0x400 block of executeBindings; each
     * listener's number selects one case in onClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Pending-work bits: 0x1 to 0x40 are LiveData local fields 0 to 6, 0x80 and 0x100 are the two
     * action setters, 0x200 is setListModel and 0x400 is a full invalidate. The field starts as
     * all ones, but invalidateAll in the constructor replaces that with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a ten-slot array from the root view, and the private constructor then
     * casts each slot to its view type.
     */
    public AutoTopUpBindingImpl ( @Nullable final DataBindingComponent bindingComponent, @NonNull final View root ) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
        );
    }

    private AutoTopUpBindingImpl (
        @Nullable final DataBindingComponent bindingComponent,
        @NonNull final View root,
        @NonNull final Object[] bindings
    ) {
        // The 7 is the count of local observable fields, matching cases 0 to 6 in onFieldChange;
        // slots 1 to 9 become the parent's view fields.
        super(
            bindingComponent,
            root,
            7,
            (TextView) bindings[4],
            (TextView) bindings[7],
            (TextView) bindings[5],
            (TextView) bindings[1],
            (Button) bindings[9],
            (RecyclerView) bindings[6],
            (TextView) bindings[3],
            (Button) bindings[8],
            (TextView) bindings[2]
        );
        // These tags only served to locate the views in mapBindings, so they are cleared once the
        // views are held in fields.
        this.amountLabel.setTag(null);
        this.messageLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.quickActionButton.setTag(null);
        this.typeList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topButtonLabel.setTag(null);
        this.nextButtonLabel.setTag(null);
        this.weeklyButtonLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 1);
        // Makes the first executeBindings attach listeners, set localized texts and read every
        // model value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings ( ) {
        // Reads under the same lock that every writer of mDirtyFlags uses.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll ( ) {
        synchronized (this) {
            // Assigns rather than ORs; 0x400 alone is enough because every mask tested in
            // executeBindings contains it, so one pass refreshes every view.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange ( final int localFieldId, @Nullable final Object object, final int fieldId ) {
        // switch begin (0, 6)
        switch (localFieldId) {
            // Each handler ORs bit 1 << localFieldId, which is also the registration slot used in
            // executeBindings. For example, id 3 gives 0x8, which re-runs only the block guarded
            // by 0x608. Ids outside 0 to 6 fall through and report no change.
            case 0: {
                final boolean result = onChangeAmountData((LiveData<Boolean>) object, fieldId);
                return result;
            }
            case 1: {
                final boolean result = onChangeLoadingData((LiveData<Boolean>) object, fieldId);
                return result;
            }
            case 2: {
                final boolean result = onChangeCancelData((androidx.lifecycle.LiveData) object, fieldId);
                return result;
            }
            case 3: {
                final boolean result = onChangeMonthlyData((androidx.lifecycle.LiveData) object, fieldId);
                return result;
            }
            case 4: {
                final boolean result = onChangeWeeklyData((androidx.lifecycle.LiveData) object, fieldId);
                return result;
            }
            case 5: {
                final boolean result = onChangeSubtitleData((LiveData<Boolean>) object, fieldId);
                return result;
            }
            case 6: {
                final boolean result = onChangeNextButtonData((androidx.lifecycle.LiveData) object, fieldId);
                return result;
            }
        }
        // switch end
        return false;
    }
    // Listener Stub Implementations

    @Override
    public final void onClick ( final int sourceId, final View callbackArg_0 ) {
        // localize variables for thread safety
        switch (sourceId) {
            // Each case copies the field into a local before the null check, so the value tested
            // is the value used; a null model or action makes the click do nothing.
            case 1: {
                // listModel != null
                final FrequencyViewModel listModel = this.listModel;
                if (listModel != null) {
                    listModel.selectWeekly();
                }
                break;
            }
            case 2: {
                // listModel != null
                final FrequencyViewModel listModel = this.listModel;
                if (listModel != null) {
                    listModel.selectMonthly();
                }
                break;
            }
            case 3: {
                // listModel != null
                final FrequencyViewModel listModel = this.listModel;
                if (listModel != null) {
                    listModel.selectAmount();
                }
                break;
            }
            case 4: {
                // primaryAction != null
                @Nullable final Function0 primaryAction = this.primaryAction;
                if (primaryAction != null) {
                    // The Unit result is discarded, so only the action's side effect matters.
                    final kotlin.Unit result = (kotlin.Unit) primaryAction.invoke();
                }
                break;
            }
            case 5: {
                // secondaryAction != null
                @Nullable final Function0 secondaryAction = this.secondaryAction;
                if (secondaryAction != null) {
                    final kotlin.Unit result = (kotlin.Unit) secondaryAction.invoke();
                }
                break;
            }
        }
    }

    private boolean onChangeAmountData (
        @Nullable final LiveData<Boolean> amountData_,
        final int fieldId
    ) {
        // Only a whole-value change (Indexes.all) marks the view dirty; any other field id returns
        // false, so no rebind is requested.
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingData (
        @Nullable final LiveData<Boolean> loadingData_,
        final int fieldId
    ) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCancelData (
        @Nullable final androidx.lifecycle.LiveData cancelData_,
        final int fieldId
    ) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMonthlyData (
        @Nullable final androidx.lifecycle.LiveData monthlyData_,
        final int fieldId
    ) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWeeklyData (
        @Nullable final androidx.lifecycle.LiveData weeklyData_,
        final int fieldId
    ) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNextButtonData (
        @Nullable final androidx.lifecycle.LiveData nextButtonData_,
        final int fieldId
    ) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleData (
        @Nullable final LiveData<Boolean> subtitleData_,
        final int fieldId
    ) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // BINDABLE FIELDS

    @Override
    public boolean setVariable ( final int variableId, @Nullable final Object value ) {
        // Routes three variable ids to their setters and returns false for any other id, telling
        // the caller the variable is not part of this layout.
        boolean variableSet = true;
        if (Indexes.cancelAction == variableId) {
            setPrimaryAction((Function0) value);
        }
        else if (Indexes.nextAction == variableId) {
            setSecondaryAction((Function0) value);
        }
        // variable listModel
        else if (Indexes.viewModel == variableId) {
            setListModel((FrequencyViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 appears in no mask in executeBindings, because the actions are read only inside
     * onClick; the rebind therefore changes no view.
     */
    @Override
    public void setPrimaryAction ( @Nullable Function0 primaryAction ) {
        this.secondaryAction = primaryAction;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(Indexes.cancelAction);
        super.requestRebind();
    }

    /**
     * Bit 0x100 is likewise tested by no mask in executeBindings, since clicks read the action
     * fields directly.
     */
    @Override
    public void setSecondaryAction ( @Nullable Function0 secondaryAction ) {
        this.primaryAction = secondaryAction;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(Indexes.nextAction);
        super.requestRebind();
    }

    /**
     * Bit 0x200 is in every model-driven mask, so a new model re-reads all seven LiveData and
     * moves each registration to the new model's LiveData, or to none when the model is null.
     */
    @Override
    public void setListModel ( @Nullable FrequencyViewModel listModel ) {
        this.listModel = listModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings ( ) {
        // Taking and clearing the bits under the lock means a change that arrives mid-pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        final FrequencyViewModel listModel = this.listModel;
        kotlin.Pair pairStateValue;
        List typesLiveDataItems;
        Boolean amountSelected;
        String messageText;
        String titleText;
        Boolean monthlySelected;
        kotlin.Pair data0State;
        kotlin.Pair pairSelectionValue;
        boolean nextEnabled;
        Boolean weeklySelected;
        // 0x67f covers 0x1 to 0x40, 0x200 and 0x400. When none of these is set, for example after
        // only an action setter ran, every local takes its default. No dependent view is touched,
        // because each view update below tests a narrower mask contained in this one.
        if ((dirtyFlags & 0x67fL) != 0) {
            // The options list and the three pairs all feed bindItems, so they are read together
            // under one mask.
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData typesLiveData;
                if (listModel != null) {
                    pairStateValue = listModel.getFrequencyAndListener();
                    data0State = listModel.getEmptySelection();
                    typesLiveData = listModel.getOptions();
                    pairSelectionValue = listModel.getSelectionAndEnabled();
                } else {
                    pairStateValue = null;
                    typesLiveData = null;
                    data0State = null;
                    pairSelectionValue = null;
                }
                // Moves observation for slot 2 to this LiveData, or drops it when null, so a later
                // change arrives as onFieldChange(2) and sets bit 0x4.
                this.updateLiveDataRegistration(2, typesLiveData);
                typesLiveDataItems = typesLiveData != null ? (List) typesLiveData.getValue() : null;
            } else {
                pairStateValue = null;
                typesLiveDataItems = null;
                data0State = null;
                pairSelectionValue = null;
            }
            // Example: the amount-mode LiveData emits, onFieldChange(0) sets 0x1, and since 0x1 &
            // 0x601 is non-zero only this block and the amount chip update under 0x601 run.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData amountData;
                if (listModel != null) {
                    amountData = listModel.getAmountMode();
                } else {
                    amountData = null;
                }
                this.updateLiveDataRegistration(0, amountData);
                if (amountData != null) {
                    amountSelected = (Boolean) amountData.getValue();
                } else {
                    amountSelected = null;
                }
            } else {
                amountSelected = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData weeklyData;
                if (listModel != null) {
                    weeklyData = listModel.getWeeklyMode();
                } else {
                    weeklyData = null;
                }
                this.updateLiveDataRegistration(1, weeklyData);
                if (weeklyData != null) {
                    weeklySelected = (Boolean) weeklyData.getValue();
                } else {
                    weeklySelected = null;
                }
            } else {
                weeklySelected = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData messageData;
                if (listModel != null) {
                    messageData = listModel.getSubtitle();
                } else {
                    messageData = null;
                }
                this.updateLiveDataRegistration(3, messageData);
                if (messageData != null) {
                    messageText = (String) messageData.getValue();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData titleData;
                if (listModel != null) {
                    titleData = listModel.getTitle();
                } else {
                    titleData = null;
                }
                this.updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    titleText = (String) titleData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData monthlyData;
                if (listModel != null) {
                    monthlyData = listModel.getMonthlyMode();
                } else {
                    monthlyData = null;
                }
                this.updateLiveDataRegistration(5, monthlyData);
                if (monthlyData != null) {
                    monthlySelected = (Boolean) monthlyData.getValue();
                } else {
                    monthlySelected = null;
                }
            } else {
                monthlySelected = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData nextButtonData;
                if (listModel != null) {
                    nextButtonData = listModel.getAmountSelected();
                } else {
                    nextButtonData = null;
                }
                this.updateLiveDataRegistration(6, nextButtonData);
                // safeUnbox turns a null Boolean into false, so the next button is disabled when
                // there is no model or the LiveData holds no value yet.
                nextEnabled = ViewDataBinding.safeUnbox(nextButtonData != null ? (Boolean) nextButtonData.getValue() : null);
            } else {
                nextEnabled = false;
            }
        } else {
            // Defaults for a pass with no data-related bit; the view updates below skip these
            // values because their masks are not set either.
            weeklySelected = null;
            pairStateValue = null;
            nextEnabled = false;
            typesLiveDataItems = null;
            amountSelected = null;
            messageText = null;
            titleText = null;
            monthlySelected = null;
            data0State = null;
            pairSelectionValue = null;
        }
        // Only invalidateAll sets 0x400, so listeners and localized texts, which do not depend on
        // the model, are applied once per full invalidate rather than on every data change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.amountLabel.setOnClickListener(mCallback2);
            TextBindings.setLocalizedText(
                this.amountLabel,
                "auto_top_up_amount_text",
                null
            );
            TextBindings.setLocalizedText(
                this.secondaryLabel,
                "auto_top_up_quick_action_subtitle",
                null
            );
            this.quickActionButton.setOnClickListener(mCallback1);
            TextBindings.setLocalizedText(
                this.quickActionButton,
                "auto_top_up_quick_action_cancel_button",
                null
            );
            this.topButtonLabel.setOnClickListener(mCallback3);
            TextBindings.setLocalizedText(
                this.topButtonLabel,
                "auto_top_up_monthly_text",
                null
            );
            this.nextButtonLabel.setOnClickListener(mCallback4);
            TextBindings.setLocalizedText(
                this.nextButtonLabel,
                "auto_top_up_quick_action_next_button",
                null
            );
            this.weeklyButtonLabel.setOnClickListener(mCallback5);
            TextBindings.setLocalizedText(
                this.weeklyButtonLabel,
                "auto_top_up_weekly_text",
                null
            );
        }
        // Selection and bold state of each chip follow the same Boolean. The amount, monthly and
        // weekly chips use masks 0x601, 0x620 and 0x602, which match registration slots 0, 5 and
        // 1.
        if ((dirtyFlags & 0x601L) != 0) {
            ChipBar.setSelectedState(this.amountLabel, amountSelected);
            ChipBar.setBoldState(this.amountLabel, amountSelected);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Message text comes from registration slot 3 and is passed to StoryBindings rather
            // than set directly.
            StoryBindings.setTextOrHide(this.messageLabel, messageText);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.titleLabel.setText(titleText);
        }
        // Items, empty selection, state pair and selection pair are pushed together whenever the
        // options LiveData or the model changes.
        if ((dirtyFlags & 0x604L) != 0) {
            ItemBindings.bindItems(
                this.typeList,
                typesLiveDataItems,
                data0State,
                pairStateValue,
                pairSelectionValue
            );
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ChipBar.setSelectedState(this.topButtonLabel, monthlySelected);
            ChipBar.setBoldState(this.topButtonLabel, monthlySelected);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // nextEnabled is false unless slot 6 currently holds true.
            this.nextButtonLabel.setEnabled(nextEnabled);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ChipBar.setSelectedState(this.weeklyButtonLabel, weeklySelected);
            ChipBar.setBoldState(this.weeklyButtonLabel, weeklySelected);
        }
    }
}
