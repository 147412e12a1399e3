/*
 * Binds a top-up screen holding a frame container and five included layouts (selected amount
 * footer, NFC action bar, loading, result and offer) and switches which of them is shown.
 * executeBindings takes and clears the dirty bits, resets registrations and computes one
 * visibility per part. It then applies those visibilities, pushes values into the included
 * bindings and finally runs each included binding's own pending work. Lifecycle owner, pending
 * checks and full invalidation are forwarded to all five included bindings so they update along
 * with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.paymentform.BindingAdapters;
import resources.Indexes;
import resources.LayoutIds;
import app.state.ScreenViewModel;
import app.topup.ScreenStates;

public class TopUpBindingImpl extends FrameContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all: the root is slot 0, the frame is slot 1 and the five includes sit in
        // slots 2 to 6. Each include is paired with its layout name and layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes
            .setIncludes(
                0, new String[] {
                    "layout_top_up_selected_amount", "layout_nfc_payment", "topup_loading_state", "topup_result_state",
                    "topup_offer_state"
                }, new int[] {
                2,
                3,
                4,
                5,
                6
            }, new int[] {
                LayoutIds.layoutTopUpSelectedAmount,
                LayoutIds.layoutNfcPayment,
                LayoutIds.topupLoadingState,
                LayoutIds.topupResultState,
                LayoutIds.topupOfferState
            }
            );
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    // views
    @NonNull
    private final LoadingBinding mLoadingState;
    @NonNull
    private final TopUpResultBinding mResultState;
    @NonNull
    private final TopUpBinding mOfferState;
    private long mDirtyFlags = -1L;

    public TopUpBindingImpl ( @Nullable final DataBindingComponent bindingComponent, @NonNull final View root ) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }

    private TopUpBindingImpl (
        @Nullable final DataBindingComponent bindingComponent,
        @NonNull final View root,
        @NonNull final Object[] bindings
    ) {
        // Nine local observable fields, matching cases 0 to 8 of onFieldChange. Slot 3
        // (layout_nfc_payment) becomes actionBar and slot 2 (layout_top_up_selected_amount)
        // becomes footerBar.
        super(
            bindingComponent,
            root,
            9,
            (FrameLayout) bindings[1],
            (ButtonTextImageBinding) bindings[3],
            (TopUpPaymentBinding) bindings[2]
        );
        this.containerFrame.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 4 to 6 hold the loading, result and offer bindings, which are kept in fields of
        // this class.
        this.mLoadingState = (LoadingBinding) bindings[4];
        // containedBinding
        setContainedBinding(this.mLoadingState);
        this.mResultState = (TopUpResultBinding) bindings[5];
        // containedBinding
        setContainedBinding(this.mResultState);
        this.mOfferState = (TopUpBinding) bindings[6];
        // containedBinding
        setContainedBinding(this.mOfferState);
        // The two included bindings held by the parent are registered the same way as the three
        // above.
        setContainedBinding(this.actionBar);
        setContainedBinding(this.footerBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings ( ) {
        // Reports pending work if this binding or any of the five included bindings still has
        // unapplied changes.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (footerBar.hasPendingBindings()) {
            return true;
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (mLoadingState.hasPendingBindings()) {
            return true;
        }
        if (mResultState.hasPendingBindings()) {
            return true;
        }
        if (mOfferState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll ( ) {
        synchronized (this) {
            // 0x800 alone reaches every block, since all masks tested in executeBindings contain
            // it; the included bindings are invalidated too so they redo their own setup.
            mDirtyFlags = 2048L;
        }
        footerBar.invalidateAll();
        actionBar.invalidateAll();
        mLoadingState.invalidateAll();
        mResultState.invalidateAll();
        mOfferState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange ( final int localFieldId, @Nullable final Object object, final int fieldId ) {
        // switch begin (0, 8)
        switch (localFieldId) {
            // Ids 0 to 8 map to bits 1 << id, for example 7 gives 0x80 and 8 gives 0x100. Cases 1
            // and 4 receive TopUpPaymentBinding and ButtonTextImageBinding objects instead of
            // LiveData.
            case 0: {
                final boolean result = onChangeSelectedAmountValue((androidx.lifecycle.LiveData) object, fieldId);
                return result;
            }
            case 1: {
                final boolean result = onChangeSelectedAmountData((TopUpPaymentBinding) object, fieldId);
                return result;
            }
            case 2: {
                final boolean result = onChangeNfcData((androidx.lifecycle.LiveData) object, fieldId);
                return result;
            }
            case 3: {
                final boolean result = onChangeSubtitleData((androidx.lifecycle.LiveData) object, fieldId);
                return result;
            }
            case 4: {
                final boolean result = onChangeLoadingStateData((ButtonTextImageBinding) object, fieldId);
                return result;
            }
            case 5: {
                final boolean result = onChangeResultData((androidx.lifecycle.LiveData) object, fieldId);
                return result;
            }
            case 6: {
                final boolean result = onChangeOfferData((androidx.lifecycle.LiveData) object, fieldId);
                return result;
            }
            case 7: {
                final boolean result = onChangeEnabledData((ObservableBoolean) object, fieldId);
                return result;
            }
            case 8: {
                final boolean result = onChangeErrorData((androidx.lifecycle.LiveData) object, fieldId);
                return result;
            }
        }
        // switch end
        return false;
    }

    private boolean onChangeSelectedAmountValue (
        @Nullable final androidx.lifecycle.LiveData selectedAmountValue_,
        final int fieldId
    ) {
        // Only a whole-value change (Indexes.all) sets a bit; other field ids return false.
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedAmountData (
        @Nullable final TopUpPaymentBinding selectedAmountData_,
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

    private boolean onChangeNfcData (
        @Nullable final androidx.lifecycle.LiveData nfcData_,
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

    private boolean onChangeSubtitleData (
        @Nullable final androidx.lifecycle.LiveData subtitleData_,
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

    private boolean onChangeLoadingStateData (
        @Nullable final ButtonTextImageBinding loadingStateData_,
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

    private boolean onChangeResultData (
        @Nullable final androidx.lifecycle.LiveData resultData_,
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

    private boolean onChangeOfferData (
        @Nullable final androidx.lifecycle.LiveData offerData_,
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

    private boolean onChangeEnabledData (
        @Nullable final ObservableBoolean enabledData_,
        final int fieldId
    ) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorData (
        @Nullable final androidx.lifecycle.LiveData errorData_,
        final int fieldId
    ) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner ( final LifecycleOwner lifecycleOwner ) {
        // Gives each included binding the same owner so their LiveData observation follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footerBar.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        mLoadingState.setLifecycleOwner(lifecycleOwner);
        mResultState.setLifecycleOwner(lifecycleOwner);
        mOfferState.setLifecycleOwner(lifecycleOwner);
    }
    // BINDABLE FIELDS

    @Override
    public boolean setVariable ( final int variableId, @Nullable final Object value ) {
        // variable lifecycleOwner
        boolean variableSet = true;
        // Routes the lifecycle owner and view model ids to their setters and returns false for any
        // other id.
        if (Indexes.lifecycleOwner == variableId) {
            setViewLifecycleOwner((LifecycleOwner) value);
        }
        // variable containerModel
        else if (Indexes.viewModel == variableId) {
            setContainerModel((ScreenViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewLifecycleOwner ( @Nullable final LifecycleOwner lifecycleOwner ) {
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            // Bit 0x200 is part of mask 0xe01, so a new owner makes the frame container rebind.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(Indexes.lifecycleOwner);
        super.requestRebind();
    }

    @Override
    public void setContainerModel ( @Nullable final ScreenViewModel containerModel ) {
        synchronized (this) {
            // 0x400 is contained in every mask that updates a view or included binding, so this
            // setter causes a full pass.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings ( ) {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits that arrive while this pass runs stay in mDirtyFlags and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        // lifecycleOwner
        final LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        boolean screenIsSuccess;
        int loadingVisibility;
        int selectAmountVisibility;
        int offerVisibility;
        int nfcVisibility;
        int addNewCardVisibility;
        // 0xfed is every low bit except 0x2 and 0x10. Passing null to a registration drops
        // observation of that slot, so slots 0, 2, 3, 5, 6 and 7 stop reporting changes.
        if ((dirtyFlags & 0xfedL) != 0L) {
            if ((dirtyFlags & 0xe81L) != 0L) {
                this.updateLiveDataRegistration(0, null);
                if ((dirtyFlags & 0xc81L) != 0L) {
                    this.updateRegistration(7, (ObservableBoolean) null);
                }
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                this.updateLiveDataRegistration(2, null);
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                this.updateLiveDataRegistration(3, null);
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                this.updateLiveDataRegistration(5, null);
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                this.updateLiveDataRegistration(6, null);
            }
        }
        // 0xd00 means a full invalidate (0x800), a container model change (0x400) or a slot 8
        // change (0x100); visibilities are computed only in these cases.
        final long screenFlags = dirtyFlags & 0xd00L;
        if ((dirtyFlags & 0xfedL) != 0L && screenFlags != 0L) {
            this.updateLiveDataRegistration(8, null);
            final boolean screenIsLoading = ScreenStates.Screen.LOADING == null;
            screenIsSuccess = ScreenStates.Screen.SUCCESS == null;
            final boolean screenIsSelectAmount = ScreenStates.Screen.SELECT_AMOUNT == null;
            final boolean screenIsOffer = ScreenStates.Screen.OFFER == null;
            final boolean screenIsNfc = ScreenStates.Screen.NFC == null;
            final boolean screenIsAddNewCard = ScreenStates.Screen.ADD_NEW_CARD == null;
            if (screenFlags != 0L) {
                dirtyFlags |= screenIsLoading ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                if (screenIsSuccess) {
                    // When the success test is false, bit 0x4000 is set, and the showResult
                    // expression below reads that bit.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                dirtyFlags |= screenIsSelectAmount ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                dirtyFlags |= screenIsOffer ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                dirtyFlags |= screenIsNfc ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                dirtyFlags |= screenIsAddNewCard ? 131072L : 65536L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so each part is shown only when its screen
            // test is true.
            loadingVisibility = screenIsLoading ? 0 : 8;
            selectAmountVisibility = screenIsSelectAmount ? 0 : 8;
            offerVisibility = screenIsOffer ? 0 : 8;
            nfcVisibility = screenIsNfc ? 0 : 8;
            addNewCardVisibility = screenIsAddNewCard ? 0 : 8;
        } else {
            // These defaults are never written to views: views are updated only under 0xd00, and
            // any 0xd00 bit also satisfies the branch above.
            offerVisibility = 0;
            loadingVisibility = 0;
            selectAmountVisibility = 0;
            nfcVisibility = 0;
            addNewCardVisibility = 0;
            screenIsSuccess = false;
        }
        // the result screen is shown for both success and error
        boolean showResult = (dirtyFlags & 0x4000L) != 0L && ScreenStates.Screen.ERROR == null;
        final long resultFlags = dirtyFlags & 0xd00L;
        int resultVisibility;
        // Example: with 0x800 set and the success test true, showResult becomes true and
        // resultVisibility is 0. With the success test false, 0x4000 was set above, so showResult
        // equals the ERROR test.
        if (resultFlags != 0L) {
            if (screenIsSuccess) {
                showResult = true;
            }
            if (resultFlags != 0L) {
                dirtyFlags |= showResult ? 2097152L : 1048576L;
            }
            resultVisibility = showResult ? 0 : 8;
        } else {
            resultVisibility = 0;
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            // The frame follows the add-new-card test, actionBar the NFC test and footerBar the
            // select-amount test.
            this.containerFrame.setVisibility(addNewCardVisibility);
            this.mLoadingState.getRoot().setVisibility(loadingVisibility);
            this.mResultState.getRoot().setVisibility(resultVisibility);
            this.mOfferState.getRoot().setVisibility(offerVisibility);
            this.actionBar.getRoot().setVisibility(nfcVisibility);
            this.footerBar.getRoot().setVisibility(selectAmountVisibility);
        }
        if ((0xe01L & dirtyFlags) != 0L) {
            // Mask 0xe01 includes the owner bit 0x200, so the frame is bound again with the
            // current lifecycle owner whenever the owner changes.
            BindingAdapters.bindComponent(this.containerFrame, null, lifecycleOwner, null);
        }
        if ((dirtyFlags & 0xc81L) != 0L) {
            BindingAdapters.clearComponent(this.containerFrame, null, false);
        }
        // Each included binding's setter only marks that binding dirty; the executeBindingsOn
        // calls below apply the change.
        if ((dirtyFlags & 0xc04L) != 0L) {
            this.mLoadingState.setLoadingModel(null);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            this.mResultState.setResultState(null);
        }
        if ((0xc20L & dirtyFlags) != 0L) {
            this.mOfferState.setTopUpModel(null);
        }
        if ((0xc40L & dirtyFlags) != 0L) {
            this.actionBar.setClickAction(null);
        }
        // footerBar is refreshed only on a full invalidate or a container model change.
        if ((dirtyFlags & 0xc00L) != 0L) {
            this.footerBar.setItem(null);
        }
        // The included bindings run last, after the values above were pushed into them, so those
        // values take effect in this same pass.
        executeBindingsOn(footerBar);
        executeBindingsOn(actionBar);
        executeBindingsOn(mLoadingState);
        executeBindingsOn(mResultState);
        executeBindingsOn(mOfferState);
    }
}
