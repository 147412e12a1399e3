/*
 * Binds a top-up screen that hosts six included layouts and a container for adding a card, and
 * switches their visibility by screen state. Dirty bits 0x1 to 0x400 follow the eleven observed
 * fields, 0x1000 the lifecycle owner, 0x2000 the ScreenState variable and 0x4000 a full rebind.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to all six child bindings.
 * executeBindings takes and clears the bits under the lock, derives the visibilities, and pushes
 * them and the child variables. It then runs every child's bindings in the same pass.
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
import app.topup.ScreenStates;
import resources.Indexes;
import resources.LayoutIds;
import subscription2.PlanItem;
import ui.ScreenState;

public class TopUpScreenBinding extends FrameViewModelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Slot 0 is the root, and six includes fill slots 2 to 7. The three arrays match by position:
    // the layout name, the slot and the layout id. Slot 1 is not listed, so it stays a plain view.
    INCLUDES.setIncludes(0
        , new String[] {"layout_top_up_selected_amount", "layout_nfc_payment", "layout_top_up_someone_else", "layout_top_up_select_connect", "topup_loading_state", "topup_result_state"}
        , new int[] {2, 3, 4, 5, 6, 7}
        , new int[] {LayoutIds.layout_top_up_selected_amount, LayoutIds.layout_nfc_payment, LayoutIds.layout_top_up_someone_else, LayoutIds.layout_top_up_select_connect, LayoutIds.topup_loading_state, LayoutIds.topup_result_state});
    VIEWS_WITH_IDS = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
  /**
   * Holds the child binding at slot 6, included from topup_loading_state; its root takes
   * loadingVisibility.
   */
  @NonNull
  private final LoadingBinding mNfcPaymentBinding;
  /**
   * Holds the child binding at slot 7, included from topup_result_state; its root takes
   * resultVisibility.
   */
  @NonNull
  private final TopUpResultBinding mSelectConnectBinding;
  private long mDirtyFlags = -1L;

  public TopUpScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
  }

  private TopUpScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 11 reserves observer slots 0 to 10, which onFieldChange maps to
    // bits 0x1 to 0x400.
    super(bindingComponent, root, 11
        , (FrameLayout) bindings[1]
        , (ButtonTextImageBinding) bindings[3]
        , (TopUpBannerBinding) bindings[5]
        , (TopUpPaymentBinding) bindings[2]
        , (DetailBinding) bindings[4]
    );
    this.addCardContainer.setTag(null);
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mNfcPaymentBinding = (LoadingBinding) bindings[6];
    // All six children are linked here before invalidateAll, which marks each of them dirty along
    // with this binding.
    setContainedBinding(this.mNfcPaymentBinding);
    this.mSelectConnectBinding = (TopUpResultBinding) bindings[7];
    setContainedBinding(this.mSelectConnectBinding);
    setContainedBinding(this.layoutNfcPayment);
    setContainedBinding(this.layoutSelectConnect);
    setContainedBinding(this.layoutSelectedAmount);
    setContainedBinding(this.layoutSomeoneElse);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4000L;
    }
    // Children are invalidated too, so a full rebind also redraws every included layout, not just
    // the visibilities set here.
    this.layoutSelectedAmount.invalidateAll();
    this.layoutNfcPayment.invalidateAll();
    this.layoutSomeoneElse.invalidateAll();
    this.layoutSelectConnect.invalidateAll();
    this.mNfcPaymentBinding.invalidateAll();
    this.mSelectConnectBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.layoutSelectedAmount.hasPendingBindings()) {
      return true;
    }
    if (this.layoutNfcPayment.hasPendingBindings()) {
      return true;
    }
    if (this.layoutSomeoneElse.hasPendingBindings()) {
      return true;
    }
    if (this.layoutSelectConnect.hasPendingBindings()) {
      return true;
    }
    if (this.mNfcPaymentBinding.hasPendingBindings()) {
      return true;
    }
    if (this.mSelectConnectBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (Indexes.handler == variableId) {
      setHandler((PlanItem) variable);
    }
    else if (Indexes.owner == variableId) {
      setOwner((androidx.lifecycle.LifecycleOwner) variable);
    }
    else if (Indexes.viewModel == variableId) {
      setViewModel((ScreenState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable PlanItem Handler) {
  }

  @Override
  public void setOwner(@Nullable LifecycleOwner LifecycleOwner) {
    // Only the field read by executeBindings is assigned here; children receive an owner through
    // setLifecycleOwner instead.
    this.lifecycleOwner = LifecycleOwner;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(Indexes.owner);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ScreenState ViewModel) {
    // The ScreenState itself is not kept. Bit 0x2000 alone drives the state branch and the null
    // child variables in executeBindings.
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(Indexes.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Observer slot n maps to dirty bit 1 << n; for example, slot 5 gives 0x20 and slot 10 gives
    // 0x400. Each handler marks its bit only when fieldId is Indexes._all and returns whether it
    // did. Any other field id returns false without scheduling work.
    switch (localFieldId) {
      case 0 :
        return onChangeSelectedLoading((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeNfcPayment((TopUpPaymentBinding) object, fieldId);
      case 2 :
        return onChangeSomeoneElse((TopUpBannerBinding) object, fieldId);
      case 3 :
        return onChangeSelectedState((androidx.lifecycle.LiveData) object, fieldId);
      case 4 :
        return onChangeLoadingFlag((androidx.lifecycle.LiveData) object, fieldId);
      case 5 :
        return onChangeErrorState((androidx.lifecycle.LiveData) object, fieldId);
      case 6 :
        return onChangeSelectedAmount((ButtonTextImageBinding) object, fieldId);
      case 7 :
        return onChangeSuccessState((androidx.lifecycle.LiveData) object, fieldId);
      case 8 :
        return onChangeFlag((ObservableBoolean) object, fieldId);
      case 9 :
        return onChangeResultState((DetailBinding) object, fieldId);
      case 10 :
        return onChangeAddCardState((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelectedLoading(androidx.lifecycle.LiveData SelectedLoading, int fieldId) {
    if (fieldId == Indexes._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNfcPayment(TopUpPaymentBinding NfcPayment, int fieldId) {
    if (fieldId == Indexes._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSomeoneElse(TopUpBannerBinding SomeoneElse, int fieldId) {
    if (fieldId == Indexes._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedState(androidx.lifecycle.LiveData SelectedState, int fieldId) {
    if (fieldId == Indexes._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingFlag(androidx.lifecycle.LiveData LoadingFlag, int fieldId) {
    if (fieldId == Indexes._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorState(androidx.lifecycle.LiveData ErrorState, int fieldId) {
    if (fieldId == Indexes._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedAmount(ButtonTextImageBinding SelectedAmount, int fieldId) {
    if (fieldId == Indexes._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSuccessState(androidx.lifecycle.LiveData SuccessState, int fieldId) {
    if (fieldId == Indexes._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlag(ObservableBoolean Flag, int fieldId) {
    if (fieldId == Indexes._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeResultState(DetailBinding ResultState, int fieldId) {
    if (fieldId == Indexes._all) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAddCardState(androidx.lifecycle.LiveData AddCardState, int fieldId) {
    if (fieldId == Indexes._all) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is passed to all six children so their LiveData observers follow the same
    // lifecycle as this screen.
    super.setLifecycleOwner(lifecycleOwner);
    this.layoutSelectedAmount.setLifecycleOwner(lifecycleOwner);
    this.layoutNfcPayment.setLifecycleOwner(lifecycleOwner);
    this.layoutSomeoneElse.setLifecycleOwner(lifecycleOwner);
    this.layoutSelectConnect.setLifecycleOwner(lifecycleOwner);
    this.mNfcPaymentBinding.setLifecycleOwner(lifecycleOwner);
    this.mSelectConnectBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwner owner = this.lifecycleOwner;
    int loadingVisibility;
    boolean successState;
    int selectConnectVisibility;
    int someoneElseVisibility;
    int selectedAmountVisibility;
    int nfcPaymentVisibility;
    int addCardVisibility;
    // Each step is shown only for its screen state; all stay visible when the states are untouched
    screenStates: {
      // 0x75b9 covers every LiveData and ObservableBoolean slot plus the owner, ScreenState and
      // full-rebind bits. It leaves out the four child-binding bits 0x2, 0x4, 0x40 and 0x200.
      if ((dirtyFlags & 0x75b9L) != 0) {
        if ((dirtyFlags & 0x7101L) != 0) {
          // Registering null drops the observer on that slot, so no further changes from it reach
          // onFieldChange until it is registered again.
          updateLiveDataRegistration(0, null);
          // 0x6101 is 0x7101 without the owner bit, so an owner change alone leaves the slot 8
          // registration untouched.
          if ((dirtyFlags & 0x6101L) != 0) {
            updateRegistration(8, (ObservableBoolean) null);
          }
        }
        if ((dirtyFlags & 0x6008L) != 0) {
          updateLiveDataRegistration(3, null);
        }
        // Default set before the state test. It survives only on the path that reaches the break;
        // otherwise the fallback below sets it to 0.
        loadingVisibility = View.INVISIBLE;
        if ((dirtyFlags & 0x6010L) != 0) {
          updateLiveDataRegistration(4, null);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
          updateLiveDataRegistration(5, null);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
          updateLiveDataRegistration(7, null);
        }
        // Only a change on slot 10, a new ScreenState or a full rebind (0x6400) recomputes the
        // visibilities; otherwise the block falls through to the fallback values.
        if ((dirtyFlags & 0x6400L) != 0) {
          updateLiveDataRegistration(10, null);
          boolean selectContactState = ScreenStates.Screen.SELECT_CONTACT == null;
          boolean selectRecipientState = ScreenStates.Screen.SELECT_RECIPIENT == null;
          boolean loadingState = ScreenStates.Screen.LOADING == null;
          successState = ScreenStates.Screen.SUCCESS == null;
          boolean selectAmountState = ScreenStates.Screen.SELECT_AMOUNT == null;
          boolean nfcState = ScreenStates.Screen.NFC == null;
          boolean addNewCardState = ScreenStates.Screen.ADD_NEW_CARD == null;
          if ((dirtyFlags & 0x6400L) != 0) {
            // Each state records its outcome in one of a pair of bits above 0x4000, the first for
            // true and the second for false.
            dirtyFlags |= selectContactState ? 0x4000000L : 0x2000000L;
          }
          if ((dirtyFlags & 0x6400L) != 0) {
            dirtyFlags |= selectRecipientState ? 0x1000000L : 0x800000L;
          }
          if ((dirtyFlags & 0x6400L) != 0) {
            dirtyFlags |= loadingState ? 0x10000L : 0x8000L;
          }
          if ((dirtyFlags & 0x6400L) != 0) {
            // When successState is false this sets 0x20000, the bit that the result-state line
            // after the block tests.
            dirtyFlags |= successState ? 0x40000L : 0x20000L;
          }
          if ((dirtyFlags & 0x6400L) != 0) {
            dirtyFlags |= selectAmountState ? 0x10000000L : 0x8000000L;
          }
          if ((dirtyFlags & 0x6400L) != 0) {
            dirtyFlags |= nfcState ? 0x40000000L : 0x20000000L;
          }
          if ((dirtyFlags & 0x6400L) != 0) {
            dirtyFlags |= addNewCardState ? 0x100000L : 0x80000L;
          }
          // The select-connect, someone-else and loading layouts fall back to INVISIBLE and keep
          // their space. The selected-amount, NFC and add-card views fall back to GONE and free
          // it.
          selectConnectVisibility = selectContactState ? View.VISIBLE : View.INVISIBLE;
          someoneElseVisibility = selectRecipientState ? View.VISIBLE : View.INVISIBLE;
          if (loadingState) {
            loadingVisibility = View.VISIBLE;
          }
          selectedAmountVisibility = selectAmountState ? View.VISIBLE : View.GONE;
          nfcPaymentVisibility = nfcState ? View.VISIBLE : View.GONE;
          addCardVisibility = addNewCardState ? View.VISIBLE : View.GONE;
          // Leaving the labelled block skips the fallback assignments, so the computed
          // visibilities survive.
          break screenStates;
        }
      }
      // Reached only when none of the 0x6400 bits are set; every local is then given a value, so
      // each one is definitely assigned after the block.
      selectConnectVisibility = 0;
      someoneElseVisibility = 0;
      loadingVisibility = 0;
      nfcPaymentVisibility = 0;
      addCardVisibility = 0;
      selectedAmountVisibility = 0;
      successState = false;
    }
    // True only when the success state came out false (bit 0x20000) and the error state's test
    // holds. A true successState then forces it true, so the result layout shows for either
    // outcome.
    boolean resultState = (dirtyFlags & 0x20000L) != 0 && ScreenStates.Screen.ERROR == null;
    int resultVisibility;
    if ((dirtyFlags & 0x6400L) != 0) {
      if (successState) {
        resultState = true;
      }
      // Records the result outcome in 0x400000 for true or 0x200000 for false, matching the paired
      // bits above.
      dirtyFlags |= resultState ? 0x400000L : 0x200000L;
      resultVisibility = resultState ? View.VISIBLE : View.GONE;
    } else {
      resultVisibility = 0;
    }
    if ((dirtyFlags & 0x6400L) != 0) {
      this.addCardContainer.setVisibility(addCardVisibility);
      this.mNfcPaymentBinding.getRoot().setVisibility(loadingVisibility);
      this.mSelectConnectBinding.getRoot().setVisibility(resultVisibility);
      this.layoutNfcPayment.getRoot().setVisibility(nfcPaymentVisibility);
      this.layoutSelectConnect.getRoot().setVisibility(selectConnectVisibility);
      this.layoutSelectedAmount.getRoot().setVisibility(selectedAmountVisibility);
      this.layoutSomeoneElse.getRoot().setVisibility(someoneElseVisibility);
    }
    if ((dirtyFlags & 0x7001L) != 0) {
      // Runs for slot 0, the owner, or the ScreenState and full-rebind bits, and passes the owner
      // captured before the state block.
      BindingAdapters.bindComponent(this.addCardContainer, null, owner, null);
    }
    if ((dirtyFlags & 0x6101L) != 0) {
      // Runs for slot 0, slot 8, or the ScreenState and full-rebind bits, but not for an
      // owner-only change.
      BindingAdapters.clearComponent(this.addCardContainer, null, false);
    }
    if ((dirtyFlags & 0x6008L) != 0) {
      // Each child variable is reset only when its own observed slot, the ScreenState bit or a
      // full rebind is dirty: slot 3 here, then slots 5, 7 and 4 below.
      this.mNfcPaymentBinding.setLoadingModel(null);
    }
    if ((dirtyFlags & 0x6020L) != 0) {
      this.mSelectConnectBinding.setResultState(null);
    }
    if ((dirtyFlags & 0x6080L) != 0) {
      this.layoutNfcPayment.setClickAction(null);
    }
    if ((dirtyFlags & 0x6010L) != 0) {
      this.layoutSelectConnect.setViewModel(null);
    }
    if ((dirtyFlags & 0x6000L) != 0) {
      // These two have no observed slot of their own, so only 0x2000 or 0x4000 resets them.
      this.layoutSelectedAmount.setItem(null);
      this.layoutSomeoneElse.setDetail(null);
    }
    // Children run their pending bindings on every pass, whatever bits were set here, so their
    // updates happen in the same call as the visibility changes.
    executeBindingsOn(this.layoutSelectedAmount);
    executeBindingsOn(this.layoutNfcPayment);
    executeBindingsOn(this.layoutSomeoneElse);
    executeBindingsOn(this.layoutSelectConnect);
    executeBindingsOn(this.mNfcPaymentBinding);
    executeBindingsOn(this.mSelectConnectBinding);
  }
}
