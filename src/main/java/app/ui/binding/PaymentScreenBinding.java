/*
 * Drives the payment screen: two buttons, title and subtitle texts, loading and payment-method
 * views, a content frame, and four included layouts for a card form, an NFC action, a result
 * screen and a shimmer. Sixteen observable slots each set one dirty bit through onFieldChange, and
 * setHandler sets 0x10000. executeBindings copies and clears the bits, refreshes the LiveData
 * registration of each affected slot, derives a boolean and a visibility per slot, and applies
 * only the updates whose mask meets a set bit. It then runs the four included bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach those four included bindings,
 * so they reset, report and observe together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lorrania.mva10.framework.payment.views.PaymentLoadingCustomView;
import com.lorrania.mva10.framework.payment.views.PaymentMethodsCustomView;
import listeners.ClickListener;
import app.localization.TextBindings;
import app.payment2.BindingTextAdapters;
import app.payment2.PaymentViewModel;
import resources.Indexes;
import resources.LayoutIds;
import resources.ViewIds;

/**
 * Observed field n sets bit 1<<n, for n from 0x1 up to 0x8000. 0x10000 is the handler and 0x20000
 * is a full rebind. Bits above that are set only on the local copy inside executeBindings().
 */
public class PaymentScreenBinding extends PaymentSummaryBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots: 0 is the scroll view root, 1 the constraint layout hosting the four includes
        // in slots 9 to 12, 2 to 8 the bound views, and 13 and 14 the two guidelines found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The three arrays are matched by position: each include's layout name, its slot in the
        // bindings array and its layout resource. Adding or removing an include means changing all
        // three together.
        sIncludes.setIncludes(1,
                new String[] {"layout_add_new_card_form", "layout_nfc_payment", "layout_payment_result_screen", "layout_payment_quick_action_shimmer"},
                new int[] {9, 10, 11, 12},
                new int[] {LayoutIds.layout_add_new_card_form, LayoutIds.layout_nfc_payment, LayoutIds.layout_payment_result_screen, LayoutIds.layout_payment_quick_action_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.guideline2, 13);
        sViewsWithIds.put(ViewIds.guideline, 14);
    }
    private final NestedScrollView scrollView;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings() reports work until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public PaymentScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PaymentScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable slots, one for each case 0 to 15 in onFieldChange. Slots
        // go to the superclass in its parameter order, not by number; for example, slot 14
        // (guideline) is fourth and slot 13 (guideline2) is last.
        super(bindingComponent, root, 16
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (FormBinding) bindings[9]
                , (Guideline) bindings[14]
                , (ButtonTextImageBinding) bindings[10]
                , (PaymentLoadingCustomView) bindings[4]
                , (PaymentMethodsCustomView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (BaseResultBinding) bindings[11]
                , (FrameLayout) bindings[3]
                , (ImageGridBinding) bindings[12]
                , (Guideline) bindings[13]
        );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        // Marks the form include as contained in this binding. The other three includes get the
        // same call below.
        setContainedBinding(this.addNewCardForm);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.nfcPayment);
        this.loadingView.setTag(null);
        this.paymentMethodsView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(this.paymentResult);
        this.contentFrame.setTag(null);
        setContainedBinding(this.quickActionShimmer);
        setRootTag(root);
        // Listener 1 is attached to confirmButton and listener 2 to cancelButton in executeBindings().
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings() contains 0x20000, so this forces every branch. The included
            // bindings get the same reset.
            mDirtyFlags = 0x20000L;
        }
        addNewCardForm.invalidateAll();
        nfcPayment.invalidateAll();
        paymentResult.invalidateAll();
        quickActionShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work keeps this binding pending even when its own bits are all
        // clear.
        if (addNewCardForm.hasPendingBindings()) {
            return true;
        }
        if (nfcPayment.hasPendingBindings()) {
            return true;
        }
        if (paymentResult.hasPendingBindings()) {
            return true;
        }
        if (quickActionShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Its value goes to b_2.a and is not kept, and any
        // other id returns false.
        if (Indexes.viewModel == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            // the handler value is never kept, so it is always reset to null
            setHandler(null);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(PaymentViewModel Handler) {
        synchronized (this) {
            // All 0x3xxxx masks in executeBindings() include 0x10000, so a handler change re-runs every
            // dependent branch, but not the listener wiring, which needs 0x20000.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies under Indexes.viewModel, the same id that setVariable accepts.
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all four includes, so their LiveData bindings observe under
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.addNewCardForm.setLifecycleOwner(lifecycleOwner);
        this.nfcPayment.setLifecycleOwner(lifecycleOwner);
        this.paymentResult.setLifecycleOwner(lifecycleOwner);
        this.quickActionShimmer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 4, 5, 7 and 9 hold the included bindings. Their bits 0x10, 0x20, 0x80 and 0x200
        // appear in no mask of executeBindings, so they only keep hasPendingBindings true until
        // the next pass clears them.
        switch (localFieldId) {
            case 0 :
                return onChangeStateLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeLabelLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeEnabledLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeNextLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangePaymentResult((BaseResultBinding) object, fieldId);
            case 5 :
                return onChangeAddNewCardForm((FormBinding) object, fieldId);
            case 6 :
                return onChangeTitleLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeQuickActionShimmer((ImageGridBinding) object, fieldId);
            case 8 :
                return onChangeLoadingLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onChangeNfcPayment((ButtonTextImageBinding) object, fieldId);
            case 10 :
                return onChangeErrorLiveData((LiveData) object, fieldId);
            case 11 :
                return onChangeSubtitleLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 12 :
                return onChangeMessageLiveData((LiveData) object, fieldId);
            case 13 :
                return onChangeHintLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 14 :
                return onChangeCvvLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 15 :
                return onChangeVisibleLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLiveData(LiveData object, int fieldId) {
        // Only an Indexes._all notification marks the slot dirty. Any other field id returns false
        // and requests no rebind, and every handler below follows the same rule.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelLiveData(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledLiveData(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextLiveData(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentResult(BaseResultBinding object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddNewCardForm(FormBinding object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickActionShimmer(ImageGridBinding object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNfcPayment(ButtonTextImageBinding object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLiveData(LiveData object, int fieldId) {
        if (fieldId == Indexes._all) {
            // Bit 0x400 is what reaches confirmButton.setEnabled through mask 0x30400.
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleLiveData(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageLiveData(LiveData object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintLiveData(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvvLiveData(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleLiveData(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a notification arriving during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loadingViewVisibility;
        int paymentResultVisibility;
        int contentVisibility;
        int addNewCardFormVisibility;
        int quickActionShimmerVisibility;
        int titleTextVisibility;
        int nfcPaymentVisibility;
        boolean confirmButtonEnabled;

        // 0x3fd4f is the union of all masks tested below, so when it misses, none of the later
        // view updates can run either.
        if ((dirtyFlags & 0x3fd4fL) != 0) {
            // Each slot branch tests its bit together with 0x30000, so a handler change or a full
            // rebind recomputes every value. Example for a state change: dirtyFlags 0x1 gives
            // stateDirtyFlags 0x1, slot 0 is re-registered, safeUnbox(null) yields false, the
            // local copy gains 1073741824, and titleText is later set to GONE. All other slot
            // branches are skipped.
            long stateDirtyFlags = dirtyFlags & 0x30001L;
            if (stateDirtyFlags != 0) {
                updateLiveDataRegistration(0, null);
                // safeUnbox gives false for a null Boolean, so titleText becomes GONE whenever
                // this branch runs; the branches below behave the same way.
                boolean stateValue = ViewDataBinding.safeUnbox((Boolean) null);
                if (stateDirtyFlags != 0) {
                    dirtyFlags |= stateValue ? 2147483648L : 1073741824L;
                }
                titleTextVisibility = stateValue ? View.VISIBLE : View.GONE;
            } else {
                titleTextVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                updateLiveDataRegistration(1, null);
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                updateLiveDataRegistration(2, null);
            }
            long nextDirtyFlags = dirtyFlags & 0x30008L;
            if (nextDirtyFlags != 0) {
                updateLiveDataRegistration(3, null);
                boolean nextValue = ViewDataBinding.safeUnbox((Boolean) null);
                if (nextDirtyFlags != 0) {
                    dirtyFlags |= nextValue ? 524288L : 262144L;
                }
                nfcPaymentVisibility = nextValue ? View.VISIBLE : View.GONE;
            } else {
                nfcPaymentVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                updateLiveDataRegistration(6, null);
            }
            long loadingDirtyFlags = dirtyFlags & 0x30100L;
            if (loadingDirtyFlags != 0) {
                updateLiveDataRegistration(8, null);
                boolean loadingValue = ViewDataBinding.safeUnbox((Boolean) null);
                if (loadingDirtyFlags != 0) {
                    dirtyFlags |= loadingValue ? 33554432L : 16777216L;
                }
                loadingViewVisibility = loadingValue ? View.VISIBLE : View.GONE;
            } else {
                loadingViewVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                updateLiveDataRegistration(10, null);
                // Unlike the other boolean slots, slot 10 feeds confirmButton.setEnabled directly.
                // A null value gives false, so the button is disabled after a handler change or a
                // full rebind.
                confirmButtonEnabled = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                confirmButtonEnabled = false;
            }
            long subtitleDirtyFlags = dirtyFlags & 0x30800L;
            if (subtitleDirtyFlags != 0) {
                updateLiveDataRegistration(11, null);
                boolean subtitleValue = ViewDataBinding.safeUnbox((Boolean) null);
                if (subtitleDirtyFlags != 0) {
                    dirtyFlags |= subtitleValue ? 8388608L : 4194304L;
                }
                paymentResultVisibility = subtitleValue ? View.VISIBLE : View.GONE;
            } else {
                paymentResultVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                updateLiveDataRegistration(12, null);
            }
            // Slot 13 controls five views at once: both buttons, the payment-methods view, the
            // subtitle and the content frame all take contentVisibility under 0x32000.
            long hintDirtyFlags = dirtyFlags & 0x32000L;
            if (hintDirtyFlags != 0) {
                updateLiveDataRegistration(13, null);
                boolean hintValue = ViewDataBinding.safeUnbox((Boolean) null);
                if (hintDirtyFlags != 0) {
                    dirtyFlags |= hintValue ? 2097152L : 1048576L;
                }
                contentVisibility = hintValue ? View.VISIBLE : View.GONE;
            } else {
                contentVisibility = View.VISIBLE;
            }
            long cvvDirtyFlags = dirtyFlags & 0x34000L;
            if (cvvDirtyFlags != 0) {
                updateLiveDataRegistration(14, null);
                boolean cvvValue = ViewDataBinding.safeUnbox((Boolean) null);
                if (cvvDirtyFlags != 0) {
                    dirtyFlags |= cvvValue ? 134217728L : 67108864L;
                }
                addNewCardFormVisibility = cvvValue ? View.VISIBLE : View.GONE;
            } else {
                addNewCardFormVisibility = View.VISIBLE;
            }
            long visibleDirtyFlags = dirtyFlags & 0x38000L;
            if (visibleDirtyFlags != 0) {
                updateLiveDataRegistration(15, null);
                boolean visibleValue = ViewDataBinding.safeUnbox((Boolean) null);
                if (visibleDirtyFlags != 0) {
                    dirtyFlags |= visibleValue ? 536870912L : 268435456L;
                }
                quickActionShimmerVisibility = visibleValue ? View.VISIBLE : View.GONE;
            } else {
                quickActionShimmerVisibility = View.VISIBLE;
            }
        } else {
            nfcPaymentVisibility = View.VISIBLE;
            confirmButtonEnabled = false;
            titleTextVisibility = View.VISIBLE;
            loadingViewVisibility = View.VISIBLE;
            quickActionShimmerVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
            addNewCardFormVisibility = View.VISIBLE;
            paymentResultVisibility = View.VISIBLE;
        }
        // Updates are grouped by mask, not by view. Slot bits map to targets as follows: 0x1
        // titleText visibility, 0x2 result view model, 0x4 payment-methods view, 0x8 NFC
        // visibility, 0x40 form view model, 0x100 loading visibility, 0x400 confirm enabled, 0x800
        // result visibility, 0x1000 titleText text, 0x2000 the five content views, 0x4000 form
        // visibility, and 0x8000 shimmer visibility.
        if ((dirtyFlags & 0x30400L) != 0) {
            this.confirmButton.setEnabled(confirmButtonEnabled);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            this.confirmButton.setOnClickListener(firstClickListener);
            this.cancelButton.setOnClickListener(secondClickListener);
        }
        // Runs for both 0x10000 and 0x20000 and resets these seven targets together. No single
        // slot bit reaches this block.
        if ((dirtyFlags & 0x30000L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, null);
            TextViewBindingAdapter.setText(this.cancelButton, null);
            this.addNewCardForm.setFormState(null);
            this.nfcPayment.setClickAction(null);
            BindingTextAdapters.bindLoadingView(this.loadingView, null);
            TextBindings.setLocalizedText(this.subtitleText, null, null);
            BindingTextAdapters.bindContentFrame(this.contentFrame, null);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            this.confirmButton.setVisibility(contentVisibility);
            this.cancelButton.setVisibility(contentVisibility);
            this.paymentMethodsView.setVisibility(contentVisibility);
            this.subtitleText.setVisibility(contentVisibility);
            this.contentFrame.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            // The includes are bindings rather than views, so visibility is set on each include's
            // root layout.
            this.addNewCardForm.getRoot().setVisibility(addNewCardFormVisibility);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            this.addNewCardForm.setFormViewModel(null);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            this.nfcPayment.getRoot().setVisibility(nfcPaymentVisibility);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            this.loadingView.setVisibility(loadingViewVisibility);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            BindingTextAdapters.bindPaymentMethodsView(this.paymentMethodsView, null);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            TextBindings.setLocalizedText(this.titleText, null, null);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            this.paymentResult.getRoot().setVisibility(paymentResultVisibility);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            this.paymentResult.setViewModel(null);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            this.quickActionShimmer.getRoot().setVisibility(quickActionShimmerVisibility);
        }
        // The included bindings run last, after this pass has set their variables, so each one
        // sees the values just assigned.
        ViewDataBinding.executeBindingsOn(this.addNewCardForm);
        ViewDataBinding.executeBindingsOn(this.nfcPayment);
        ViewDataBinding.executeBindingsOn(this.paymentResult);
        ViewDataBinding.executeBindingsOn(this.quickActionShimmer);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
    }
}
