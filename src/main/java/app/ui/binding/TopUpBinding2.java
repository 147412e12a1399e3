/*
 * Binds the top-up screen, a root ConstraintLayout holding a frame container and five included
 * layouts, and switches which of them is visible by screen state. Field callbacks for nine local
 * ids, setViewLifecycleOwner, setStoryViewModel and invalidateAll OR bits 0x1 to 0x800 into
 * mDirtyFlags. executeBindings takes those bits, re-registers observers, computes visibilities and
 * sets variables on the included bindings, then runs their pending work through executeBindingsOn.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to each of the five
 * included bindings, so the children share this binding's lifecycle owner and are invalidated with
 * it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.paymentform.BindingAdapters;
import app.story.StoryViewModel;
import app.topup.ScreenStates;
import resources.Indexes;
import resources.LayoutIds;

public class TopUpBinding2 extends BaseTopUpBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; row 0 (the root) includes five layouts at indices 2 to 6, each
        // paired with its layout id, so mapBindings stores a child binding rather than a view in
        // those slots.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_top_up_selected_amount", "layout_set_up_auto_top_up", "layout_nfc_payment", "topup_loading_state", "topup_result_state"},
                new int[] {2, 3, 4, 5, 6},
                new int[] {LayoutIds.layout_top_up_selected_amount, LayoutIds.layout_set_up_auto_top_up, LayoutIds.layout_nfc_payment, LayoutIds.topup_loading_state, LayoutIds.topup_result_state});
        sViewsWithIds = null;
    }
    /**
     * Holds bindings[5], the topup_loading_state include, while mSetUpAutoTopUp holds bindings[6],
     * the topup_result_state include; both are kept here and linked with setContainedBinding like
     * the three base-class children.
     */
    private final LoadingBinding mNfcPayment;
    private final TopUpResultBinding mSetUpAutoTopUp;
    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Bits 0x1 to 0x100 are local field ids 0 to 8, 0x200 is the lifecycle owner, 0x400 the view
     * model and 0x800 invalidateAll; higher bits are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TopUpBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TopUpBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Nine local observable fields, ids 0 to 8 as routed in onFieldChange; bindings[1] to [4]
        // go to the base class, and [0], [5] and [6] are kept here.
        super(bindingComponent, root, 9
                , (android.widget.FrameLayout) bindings[1]
                , (ListActionBinding) bindings[3]
                , (ButtonTextImageBinding) bindings[4]
                , (TopUpPaymentBinding) bindings[2]
        );
        this.frameContainer.setTag(null);
        // setContainedBinding records this binding as the parent of each included binding.
        setContainedBinding(this.progressView);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNfcPayment = (LoadingBinding) bindings[5];
        setContainedBinding(this.mNfcPayment);
        this.mSetUpAutoTopUp = (TopUpResultBinding) bindings[6];
        setContainedBinding(this.mSetUpAutoTopUp);
        setContainedBinding(this.actionView);
        setContainedBinding(this.footerView);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Own bits are checked first under the lock; any included binding with pending work also makes
     * this binding pending, since executeBindings is what flushes the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (actionView.hasPendingBindings()) {
            return true;
        }
        if (mNfcPayment.hasPendingBindings()) {
            return true;
        }
        if (mSetUpAutoTopUp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 2048 is bit 0x800, which is in every mask of executeBindings; each child is invalidated too,
     * so the next pass rebinds it fully through executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        footerView.invalidateAll();
        progressView.invalidateAll();
        actionView.invalidateAll();
        mNfcPayment.invalidateAll();
        mSetUpAutoTopUp.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    @Override
    protected boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        // Ids 0, 2, 3, 6 and 8 are LiveData, 7 is an ObservableBoolean, and 1, 4 and 5 are
        // included bindings; each handler marks bit 1 << id, and only for Indexes._all changes.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeLoadingState((TopUpPaymentBinding) object, fieldId);
            case 2 :
                return onChangeAmount((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeSelectAmount((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeNfcPayment((ButtonTextImageBinding) object, fieldId);
            case 5 :
                return onChangeTopUpSelectedAmount((ListActionBinding) object, fieldId);
            case 6 :
                return onChangeNfcState((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeAutoTopUpEnabled((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeAddCard((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 falls in the 0xe81, 0xe01 and 0xc81 groups, so a change re-registers id 0, rebinds
     * and clears the frame component.
     */
    private boolean onChangeViewModel(androidx.lifecycle.LiveData ViewModel1, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    /**
     * Bits 0x2, 0x10 and 0x20 from the included bindings lie outside every mask in
     * executeBindings, so these changes update no views of this layout directly; only
     * executeBindingsOn runs.
     */
    private boolean onChangeLoadingState(TopUpPaymentBinding LoadingState1, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeAmount(androidx.lifecycle.LiveData Amount1, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeSelectAmount(androidx.lifecycle.LiveData SelectAmount1, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeNfcPayment(ButtonTextImageBinding NfcPayment1, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeTopUpSelectedAmount(ListActionBinding TopUpSelectedAmount1, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeNfcState(androidx.lifecycle.LiveData NfcState1, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
            return false;
    }
    /**
     * Bit 0x80 reaches 0xc81, so a toggle re-registers id 7 and runs clearComponent on the frame
     * container.
     */
    private boolean onChangeAutoTopUpEnabled(ObservableBoolean AutoTopUpEnabled1, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
            return false;
    }
    /**
     * Bit 0x100 is the only field bit inside 0xd00, so among field changes only this one
     * recomputes the screen-state visibilities.
     */
    private boolean onChangeAddCard(androidx.lifecycle.LiveData AddCard1, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
            return false;
    }

    /**
     * Forwarded to every included binding, so their LiveData observers follow the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
        actionView.setLifecycleOwner(lifecycleOwner);
        mNfcPayment.setLifecycleOwner(lifecycleOwner);
        mSetUpAutoTopUp.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Two ids are handled; a value of the wrong type fails its cast with ClassCastException, and
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (Indexes.viewLifecycleOwner == variableId) {
            setViewLifecycleOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (Indexes.viewModel == variableId) {
            setStoryViewModel((StoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 reaches only the 0xfcd, 0xe81 and 0xe01 masks. For example, this call alone
     * re-registers id 0 and calls bindComponent with the new owner, but leaves the visibilities
     * untouched because 0xd00 lacks it.
     */
    @Override
    public void setViewLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(Indexes.viewLifecycleOwner);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in every mask of executeBindings, so a new view model rebinds all groups.
     */
    @Override
    public void setStoryViewModel(@Nullable StoryViewModel viewModel) {
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    /**
     * The visibility locals default to 0 (View.VISIBLE); they are recomputed and applied only when
     * a bit of 0xd00 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner lifecycleOwnerValue = lifecycleOwner;
        boolean ViewModelIsSUCCESS = false;
        boolean ViewModelIsERROR = false;
        int frameContainerVisibility = 0;
        int progressViewVisibility = 0;
        int mNfcPaymentVisibility = 0;
        int mSetUpAutoTopUpVisibility = 0;
        int actionViewVisibility = 0;
        int footerViewVisibility = 0;

        if ((dirtyFlags & 0xfcdL) != 0) {
            // 0xe81 adds field 7 and the lifecycle owner to field 0; the nested 0xc81 leaves out
            // the lifecycle owner, so a lifecycle change alone keeps the id 7 registration.
            if((dirtyFlags & 0xe81L) != 0) {
                    // Passing null unregisters whatever observer local id 0 held.
                    updateLiveDataRegistration(0, null);
                if((dirtyFlags & 0xc81L) != 0) {
                    updateRegistration(7, (ObservableBoolean) null);
                }
            }
            if((dirtyFlags & 0xc04L) != 0) {
                    updateLiveDataRegistration(2, null);
                }
            if((dirtyFlags & 0xc08L) != 0) {
                    updateLiveDataRegistration(3, null);
                }
            if((dirtyFlags & 0xc40L) != 0) {
                    updateLiveDataRegistration(6, null);
                }
            // 0xd00 is field 8, the view model and a full rebind; only these recompute the
            // screen-state flags and visibilities.
            if((dirtyFlags & 0xd00L) != 0) {
                    updateLiveDataRegistration(8, null);

                    // the current screen state is not available here, so each state is compared with null
                    boolean ViewModelisLOADING = (ScreenStates.Screen.LOADING) == (null);
                    ViewModelIsSUCCESS = (ScreenStates.Screen.SUCCESS) == (null);
                    boolean ViewModelIsAUTO_TOPUP = (ScreenStates.Screen.AUTO_TOPUP) == (null);
                    boolean ViewModelIsSELECT_AMOUNT = (ScreenStates.Screen.SELECT_AMOUNT) == (null);
                    boolean ViewModelIsNFC = (ScreenStates.Screen.NFC) == (null);
                    boolean ViewModelIsADD_NEW_CARD = (ScreenStates.Screen.ADD_NEW_CARD) == (null);

                    // Each branch records its outcome as a bit pair in the local copy, the lower
                    // bit for false and the higher for true. The pairs are 0x1000/0x2000 LOADING,
                    // 0x4000/0x8000 SUCCESS, 0x100000/0x200000 AUTO_TOPUP, 0x400000/0x800000
                    // SELECT_AMOUNT, 0x1000000/0x2000000 NFC and 0x10000/0x20000 ADD_NEW_CARD. Of
                    // these, only 0x4000 is read later.
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(ViewModelisLOADING) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(ViewModelIsSUCCESS) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(ViewModelIsAUTO_TOPUP) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(ViewModelIsSELECT_AMOUNT) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(ViewModelIsNFC) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(ViewModelIsADD_NEW_CARD) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                    // An enum constant is never null, so each flag above is false. This pass
                    // therefore makes mNfcPayment and progressView INVISIBLE, which keeps their
                    // layout space, and makes the footer, action and frame views GONE.
                    mNfcPaymentVisibility = (ViewModelisLOADING) ? (View.VISIBLE) : (View.INVISIBLE);
                    progressViewVisibility = (ViewModelIsAUTO_TOPUP) ? (View.VISIBLE) : (View.INVISIBLE);
                    footerViewVisibility = (ViewModelIsSELECT_AMOUNT) ? (View.VISIBLE) : (View.GONE);
                    actionViewVisibility = (ViewModelIsNFC) ? (View.VISIBLE) : (View.GONE);
                    frameContainerVisibility = (ViewModelIsADD_NEW_CARD) ? (View.VISIBLE) : (View.GONE);
                }
        }
        // 0x4000 is set only when SUCCESS was false, so ERROR is compared only when SUCCESS has
        // not already decided the result.
        if ((dirtyFlags & 0x4000L) != 0) {
                ViewModelIsERROR = (ScreenStates.Screen.ERROR) == (null);
        }
        // The result include is shown for SUCCESS or ERROR: SUCCESS forces the flag true before it
        // picks VISIBLE over GONE.
        if ((dirtyFlags & 0xd00L) != 0) {
                if (ViewModelIsSUCCESS) {
                    ViewModelIsERROR = true;
                }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(ViewModelIsERROR) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                mSetUpAutoTopUpVisibility = (ViewModelIsERROR) ? (View.VISIBLE) : (View.GONE);
        }
        // Visibilities are applied only with 0xd00; a change on field 2, 3 or 6 alone updates the
        // included variables but keeps the current visibilities.
        if((dirtyFlags & 0xd00L) != 0) {

            this.frameContainer.setVisibility(frameContainerVisibility);
            this.progressView.getRoot().setVisibility(progressViewVisibility);
            this.mNfcPayment.getRoot().setVisibility(mNfcPaymentVisibility);
            this.mSetUpAutoTopUp.getRoot().setVisibility(mSetUpAutoTopUpVisibility);
            this.actionView.getRoot().setVisibility(actionViewVisibility);
            this.footerView.getRoot().setVisibility(footerViewVisibility);
        }
        // 0xe01 includes the lifecycle owner bit, so the component is rebound with the current
        // owner whenever the owner changes; clearComponent runs on 0xc81, which has field 7
        // instead.
        if((dirtyFlags & 0xe01L) != 0) {
            BindingAdapters.bindComponent(this.frameContainer, null, lifecycleOwnerValue, null);
        }
        if((dirtyFlags & 0xc81L) != 0) {
            BindingAdapters.clearComponent(this.frameContainer, null, false);
        }
        // Only the view model or a full rebind (0xc00) resets these actions and the list model.
        if((dirtyFlags & 0xc00L) != 0) {

            this.progressView.setPrimaryAction(null);
            this.progressView.setSecondaryAction(null);
            this.progressView.setListModel(null);
            this.footerView.setClickAction(null);
        }
        // Each included variable follows its own field: 0xc04 for field 2, 0xc08 for field 3 and
        // 0xc40 for field 6, each plus the view model and full rebind bits.
        if((dirtyFlags & 0xc04L) != 0) {

            this.mNfcPayment.setLoadingModel(null);
        }
        if((dirtyFlags & 0xc08L) != 0) {

            this.mSetUpAutoTopUp.setResultState(null);
        }
        if((dirtyFlags & 0xc40L) != 0) {

            this.actionView.setItem(null);
        }
        // Runs each included binding's pending work after its variables were set above, so the
        // children update in the same pass; the order matches hasPendingBindings.
        executeBindingsOn(footerView);
        executeBindingsOn(progressView);
        executeBindingsOn(actionView);
        executeBindingsOn(mNfcPayment);
        executeBindingsOn(mSetUpAutoTopUp);
    }
}
