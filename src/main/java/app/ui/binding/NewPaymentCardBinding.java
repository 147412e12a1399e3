/*
 * Binds a seventeen-view payment card form to a QuickActionAddPaymentCardViewModel held as
 * formState, plus a Function1 held as formViewModel. Fourteen observables reached from formState
 * (LiveData errors and state, and the ObservableField entries of the card details) are registered
 * under local ids 0 to 13; a change sets bit 1 << id in dirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock, reads only the marked values and
 * writes them to the views. Five InverseBindingListeners copy typed text back into the card detail
 * fields, and two ClickListeners route taps to onItemClick.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.paymentform.BindingAdapters;
import app.paymentform.NameInputFilter;
import app.paymentform.SimpleTextWatcher;
import app.quickaction.QuickActionAddPaymentCardViewModel;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import card.BindableCardDetails;
import resources.DrawableLoader;
import resources.DrawableIds;
import resources.Indexes;
import resources.ViewIds;

public class NewPaymentCardBinding extends FormBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no binding tag, so mapBindings finds it by id and stores it in
        // slot 16, the last of the 17 slots.
        sViewsWithIds.put(ViewIds.divider, 16);
    }

    /**
     * Held here rather than by FormBinding; it only ever receives a localized label in
     * executeBindings.
     */
    private final TextView saveCardLabel;

    /**
     * Installed on helpIcon; built with id 1, which onItemClick turns into
     * formState.toggleExpanded().
     */
    private final View.OnClickListener backClickListener;

    /**
     * Installed on submitButton; built with id 2, which onItemClick turns into a call of
     * formViewModel with formState.buildUiState().
     */
    private final View.OnClickListener saveClickListener;

    public NewPaymentCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private NewPaymentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the local field count, matching the ids 0 to 13 that onFieldChange switches on;
        // the bindings array is indexed by the layout's tag numbers, and every slot except 13
        // (saveCardLabel) is handed to FormBinding in its parameter order.
        super(bindingComponent, root, 14
                , (ScrollView) bindings[0]
                , (Button) bindings[15]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[2]
                , (TextInputLayout) bindings[8]
                , (TextView) bindings[1]
                , (TextInputEditText) bindings[11]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[4]
                , (ImageView) bindings[12]
                , (View) bindings[16]
                , (TextView) bindings[14]
        );
        this.scrollView.setTag(null);
        this.submitButton.setTag(null);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.errorText.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.noteInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.saveCardLabel = (TextView) bindings[13];
        this.saveCardLabel.setTag(null);
        this.confirmLayout.setTag(null);
        this.helpIcon.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the callbackId values onItemClick switches on; both listeners must
        // exist before the first executeBindings installs them.
        this.backClickListener = new ClickListener(this, 1);
        this.saveClickListener = new ClickListener(this, 2);
        // Overwrites the initial -1 with 0x10000 alone; every read mask in executeBindings
        // contains that bit, so the first pass reads every value (null or false while formState is
        // unset) and installs the static texts, watchers and click listeners.
        invalidateAll();
    }

    /**
     * Inverse listener for nameInput: copies its text into cardName of the current card details.
     * It walks formState, getFormState(), that LiveData's value and getCardName(), stopping at the
     * first null, so typing before a model is bound changes nothing. The set fires local id 1,
     * which marks bit 0x2 and rebinds nameInput's text.
     */
    private InverseBindingListener numberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameinputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            QuickActionAddPaymentCardViewModel formstatePresenter = formState;
            // formState.cardDetails
            LiveData formstateCardDetailsGet = null;
            // formState.cardDetails.value
            BindableCardDetails formstateCardDetails = null;
            // formState.cardDetails.value.cardName
            ObservableField formstateCardDetailsCardName = null;
            // formState != null
            boolean formstateJavaLangObjectNull = false;

            formstateJavaLangObjectNull = (formstatePresenter) != (null);
            if (formstateJavaLangObjectNull) {

                formstateCardDetailsGet = formstatePresenter.getFormState();

                boolean formstateCardDetailsJavaLangObjectNull = false;

                formstateCardDetailsJavaLangObjectNull = (formstateCardDetailsGet) != (null);
                if (formstateCardDetailsJavaLangObjectNull) {

                    // getValue on a LiveData returns null until a value has been set, so the
                    // details object is checked on its own after the LiveData itself.
                    formstateCardDetails = (BindableCardDetails) formstateCardDetailsGet.getValue();

                    boolean formstateCardDetailsValueJavaLangObjectNull = false;

                    formstateCardDetailsValueJavaLangObjectNull = (formstateCardDetails) != (null);
                    if (formstateCardDetailsValueJavaLangObjectNull) {

                        formstateCardDetailsCardName = formstateCardDetails.getCardName();

                        boolean formstateCardDetailsCardNameJavaLangObjectNull = false;

                        formstateCardDetailsCardNameJavaLangObjectNull = (formstateCardDetailsCardName) != (null);
                        if (formstateCardDetailsCardNameJavaLangObjectNull) {

                            formstateCardDetailsCardName.set(nameinputTextString);
                        }
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for emailInput: writes its text into cardNumber of the current card
     * details, with the same null-stopping walk; the change fires local id 6, bit 0x40.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailinputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            QuickActionAddPaymentCardViewModel formstatePresenter = formState;
            // formState != null
            boolean formstateJavaLangObjectNull = false;
            // formState.cardDetails.value.cardNumber
            ObservableField formstateCardDetailsCardNumber = null;
            // formState.cardDetails.value
            BindableCardDetails formstateCardDetails = null;
            // formState.cardDetails
            LiveData formstateCardDetailsGet = null;

            formstateJavaLangObjectNull = (formstatePresenter) != (null);
            if (formstateJavaLangObjectNull) {

                formstateCardDetailsGet = formstatePresenter.getFormState();

                boolean formstateCardDetailsJavaLangObjectNull = false;

                formstateCardDetailsJavaLangObjectNull = (formstateCardDetailsGet) != (null);
                if (formstateCardDetailsJavaLangObjectNull) {

                    formstateCardDetails = (BindableCardDetails) formstateCardDetailsGet.getValue();

                    boolean formstateCardDetailsValueJavaLangObjectNull = false;

                    formstateCardDetailsValueJavaLangObjectNull = (formstateCardDetails) != (null);
                    if (formstateCardDetailsValueJavaLangObjectNull) {

                        formstateCardDetailsCardNumber = formstateCardDetails.getCardNumber();

                        boolean formstateCardDetailsCardNumberJavaLangObjectNull = false;

                        formstateCardDetailsCardNumberJavaLangObjectNull = (formstateCardDetailsCardNumber) != (null);
                        if (formstateCardDetailsCardNumberJavaLangObjectNull) {

                            formstateCardDetailsCardNumber.set(emailinputTextString);
                        }
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for phoneInput: writes its text into expirationDate of the current card
     * details; the change fires local id 9, bit 0x200.
     */
    private InverseBindingListener expiryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneinputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            QuickActionAddPaymentCardViewModel formstatePresenter = formState;
            // formState != null
            boolean formstateJavaLangObjectNull = false;
            // formState.cardDetails.value.expirationDate
            ObservableField formstateCardDetailsExpirationDate = null;
            // formState.cardDetails.value
            BindableCardDetails formstateCardDetails = null;
            // formState.cardDetails
            LiveData formstateCardDetailsGet = null;

            formstateJavaLangObjectNull = (formstatePresenter) != (null);
            if (formstateJavaLangObjectNull) {

                formstateCardDetailsGet = formstatePresenter.getFormState();

                boolean formstateCardDetailsJavaLangObjectNull = false;

                formstateCardDetailsJavaLangObjectNull = (formstateCardDetailsGet) != (null);
                if (formstateCardDetailsJavaLangObjectNull) {

                    formstateCardDetails = (BindableCardDetails) formstateCardDetailsGet.getValue();

                    boolean formstateCardDetailsValueJavaLangObjectNull = false;

                    formstateCardDetailsValueJavaLangObjectNull = (formstateCardDetails) != (null);
                    if (formstateCardDetailsValueJavaLangObjectNull) {

                        formstateCardDetailsExpirationDate = formstateCardDetails.getExpirationDate();

                        boolean formstateCardDetailsExpirationDateJavaLangObjectNull = false;

                        formstateCardDetailsExpirationDateJavaLangObjectNull = (formstateCardDetailsExpirationDate) != (null);
                        if (formstateCardDetailsExpirationDateJavaLangObjectNull) {

                            formstateCardDetailsExpirationDate.set(phoneinputTextString);
                        }
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for addressInput: writes its text into cvvNumber of the current card
     * details; the change fires local id 5, bit 0x20.
     */
    private InverseBindingListener cvcListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressinputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput);
            // formState.cardDetails
            LiveData formstateCardDetailsGet = null;
            QuickActionAddPaymentCardViewModel formstatePresenter = formState;
            // formState != null
            boolean formstateJavaLangObjectNull = false;
            // formState.cardDetails.value.cvvNumber
            ObservableField formstateCardDetailsCvvNumber = null;
            // formState.cardDetails.value
            BindableCardDetails formstateCardDetails = null;

            formstateJavaLangObjectNull = (formstatePresenter) != (null);
            if (formstateJavaLangObjectNull) {

                formstateCardDetailsGet = formstatePresenter.getFormState();

                boolean formstateCardDetailsJavaLangObjectNull = false;

                formstateCardDetailsJavaLangObjectNull = (formstateCardDetailsGet) != (null);
                if (formstateCardDetailsJavaLangObjectNull) {

                    formstateCardDetails = (BindableCardDetails) formstateCardDetailsGet.getValue();

                    boolean formstateCardDetailsValueJavaLangObjectNull = false;

                    formstateCardDetailsValueJavaLangObjectNull = (formstateCardDetails) != (null);
                    if (formstateCardDetailsValueJavaLangObjectNull) {

                        formstateCardDetailsCvvNumber = formstateCardDetails.getCvvNumber();

                        boolean formstateCardDetailsCvvNumberJavaLangObjectNull = false;

                        formstateCardDetailsCvvNumberJavaLangObjectNull = (formstateCardDetailsCvvNumber) != (null);
                        if (formstateCardDetailsCvvNumberJavaLangObjectNull) {

                            formstateCardDetailsCvvNumber.set(addressinputTextString);
                        }
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for noteInput: writes its text into nameOnCard of the current card details;
     * the change fires local id 3, bit 0x8.
     */
    private InverseBindingListener postalCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String noteinputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteInput);
            QuickActionAddPaymentCardViewModel formstatePresenter = formState;
            // formState.cardDetails
            LiveData formstateCardDetailsGet = null;
            // formState != null
            boolean formstateJavaLangObjectNull = false;
            // formState.cardDetails.value.nameOnCard
            ObservableField formstateCardDetailsNameOnCard = null;
            // formState.cardDetails.value
            BindableCardDetails formstateCardDetails = null;

            formstateJavaLangObjectNull = (formstatePresenter) != (null);
            if (formstateJavaLangObjectNull) {

                formstateCardDetailsGet = formstatePresenter.getFormState();

                boolean formstateCardDetailsJavaLangObjectNull = false;

                formstateCardDetailsJavaLangObjectNull = (formstateCardDetailsGet) != (null);
                if (formstateCardDetailsJavaLangObjectNull) {

                    formstateCardDetails = (BindableCardDetails) formstateCardDetailsGet.getValue();

                    boolean formstateCardDetailsValueJavaLangObjectNull = false;

                    formstateCardDetailsValueJavaLangObjectNull = (formstateCardDetails) != (null);
                    if (formstateCardDetailsValueJavaLangObjectNull) {

                        formstateCardDetailsNameOnCard = formstateCardDetails.getNameOnCard();

                        boolean formstateCardDetailsNameOnCardJavaLangObjectNull = false;

                        formstateCardDetailsNameOnCardJavaLangObjectNull = (formstateCardDetailsNameOnCard) != (null);
                        if (formstateCardDetailsNameOnCardJavaLangObjectNull) {

                            formstateCardDetailsNameOnCard.set(noteinputTextString);
                        }
                    }
                }
            }
        }
    };

    // dirty flags
    private long dirtyFlags = -1L;

    /**
     * True while any bit is set, including the 0x10000 left by the constructor until the first
     * executeBindings clears it.
     */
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
                // Assigning rather than OR-ing folds any pending bits into 0x10000; nothing is
                // skipped, since every read mask includes that bit.
                dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local id used with updateRegistration or
        // updateLiveDataRegistration in executeBindings, and each handler sets bit 1 << id: for
        // example id 9, expirationDate, sets 1 << 9 = 0x200. A true result means the change needs
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFormStateNameError((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeFormStateCardDetailsCardName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFormStateSelectionIndex((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeFormStateCardDetailsNameOnCard((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeFormStatePhoneError((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeFormStateCardDetailsCvvNumber((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeFormStateCardDetailsCardNumber((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeFormStateCardDetails((MutableLiveData<BindableCardDetails>) object, fieldId);
            case 8 :
                return onChangeFormStateConfirmError((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeFormStateCardDetailsExpirationDate((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeFormStateSaveEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeFormStateEmailError((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeFormStateExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeFormStatePasswordError((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }


    /**
     * Only whole-value changes (Indexes.all) count. Bit 0x80 is inside the mask of all five card
     * detail fields, so a new details object makes each field be re-read and re-registered against
     * the new object.
     */
    private boolean onChangeFormStateCardDetails(MutableLiveData<BindableCardDetails> FormStateCardDetails, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x2 drives nameInput's text; like every handler here, a fieldId other than Indexes.all
     * returns false and sets nothing.
     */
    private boolean onChangeFormStateCardDetailsCardName(ObservableField<String> FormStateCardDetailsCardName, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x40 drives emailInput's text.
     */
    private boolean onChangeFormStateCardDetailsCardNumber(ObservableField<String> FormStateCardDetailsCardNumber, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x200 drives phoneInput's text.
     */
    private boolean onChangeFormStateCardDetailsExpirationDate(ObservableField<String> FormStateCardDetailsExpirationDate, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x20 drives addressInput's text.
     */
    private boolean onChangeFormStateCardDetailsCvvNumber(ObservableField<String> FormStateCardDetailsCvvNumber, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x1 drives the error text of nameLayout.
     */
    private boolean onChangeFormStateNameError(MutableLiveData<String> FormStateNameError, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x8 drives noteInput's text.
     */
    private boolean onChangeFormStateCardDetailsNameOnCard(ObservableField<String> FormStateCardDetailsNameOnCard, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x800 drives the error text of emailLayout, read from getCardNumberError.
     */
    private boolean onChangeFormStateEmailError(MutableLiveData<String> FormStateEmailError, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x4 drives the selection index placed on addressInput.
     */
    private boolean onChangeFormStateSelectionIndex(MutableLiveData<Integer> FormStateSelectionIndex, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x10 drives the error text of phoneLayout, read from getExpireDateError.
     */
    private boolean onChangeFormStatePhoneError(MutableLiveData<String> FormStatePhoneError, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x2000 drives the error text of passwordLayout, read from getCvvError.
     */
    private boolean onChangeFormStatePasswordError(MutableLiveData<String> FormStatePasswordError, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x2000L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x400 drives whether submitButton is enabled.
     */
    private boolean onChangeFormStateSaveEnabled(MutableLiveData<Boolean> FormStateSaveEnabled, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x100 drives the error text of confirmLayout, read from getNameOnCardError.
     */
    private boolean onChangeFormStateConfirmError(MutableLiveData<String> FormStateConfirmError, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x1000 drives which drawable helpIcon shows.
     */
    private boolean onChangeFormStateExpanded(MutableLiveData<Boolean> FormStateExpanded, int fieldId) {
        if (fieldId == Indexes.all)     {
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackId, View callbackArg_0) {
        // Fields are read into locals at click time, so the action uses the current formState and
        // formViewModel rather than those of the last rebind; a null one skips the action.
        switch(callbackId) {
            case 1: {
                // formState
                QuickActionAddPaymentCardViewModel formState = this.formState;
                // formState != null
                boolean formstateJavaLangObjectNull = (formState) != (null);
                if (formstateJavaLangObjectNull) {

                    formState.toggleExpanded();
                }
                break;
            }
            case 2: {
                // formViewModel
                kotlin.jvm.functions.Function1 formViewModel = this.formViewModel;
                // formState
                QuickActionAddPaymentCardViewModel formState = this.formState;
                // formViewModel != null && formState != null
                boolean formViewModelJavaLangObjectNullFormStateJavaLangObjectNull = false;
                formViewModelJavaLangObjectNullFormStateJavaLangObjectNull = (formViewModel) != (null) && (formState) != (null);
                if (formViewModelJavaLangObjectNullFormStateJavaLangObjectNull) {

                    formViewModel.invoke(formState.buildUiState());
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // formState is taken under Indexes.viewModel; any id other than the two handled here
        // returns false.
        if (Indexes.formViewModel == variableId) {
            setFormViewModel((kotlin.jvm.functions.Function1) variable);
        }
        else if (Indexes.viewModel == variableId) {
            setFormState((QuickActionAddPaymentCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormViewModel(kotlin.jvm.functions.Function1 FormViewModel) {
        this.formViewModel = FormViewModel;
        synchronized(this) {
            // Bit 0x4000 lies outside the 0x1bfff mask that gates all reads in executeBindings, so
            // setting only formViewModel does no view work; it is read solely in onItemClick.
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(Indexes.formViewModel);
        super.requestRebind();
    }

    @Override
    public void setFormState(QuickActionAddPaymentCardViewModel FormState) {
        this.formState = FormState;
        synchronized(this) {
            // Bit 0x8000 is in every read mask and in every write mask except the static 0x10000
            // block, so a new formState re-reads every getter and replaces all fourteen
            // registrations; with null, each registration is dropped and the views get null or
            // false.
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets a change that arrives during this pass set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // formState
        QuickActionAddPaymentCardViewModel formState = this.formState;
        // formState.confirmValidator
        kotlin.jvm.functions.Function1 formstateConfirmValidator;
        // formState.cardDetails.value.cvvNumber
        String formstateDetailsCvvNumberValue;
        // formState.cardDetails.value.cardName
        String formstateDetailsCardNameValue;
        // formState.cardNumberLabel
        String formstateCardNumberLabel;
        // formState.phoneError.value
        String formstatePhoneErrorValue;
        // formState.nameLabel
        String formstateNameLabel;
        // formState.confirmHint
        String formstateConfirmHint;
        // formState.selectionIndex.value
        Integer formstateSelectionIndexValue;
        // formState.nameInputFilter
        NameInputFilter formstateNameInputFilter;
        // formState.textWatcher
        SimpleTextWatcher formstateTextWatcher;
        // formState.emailError.value
        String formstateEmailErrorValue;
        // formState.expireDateValidator
        kotlin.jvm.functions.Function1 formstateExpireDateValidator;
        // formState.cardDetails.value.cardNumber
        String formstateDetailsCardNumberValue;
        // formState.cardNumberValidator
        kotlin.jvm.functions.Function1 formstateCardNumberValidator;
        // formState.cardDetails.value.nameOnCard
        String formstateDetailsNameOnCardValue;
        // formState.cardDetails.value.expirationDate
        String formstateDetailsExpirationDateValue;
        // formState.cvvNumberValidator
        kotlin.jvm.functions.Function1 formstateCvvNumberValidator;
        // formState.nameError.value
        String formstateNameErrorValue;
        // safeUnbox(formState.saveEnabled.value)
        boolean formstateSaveEnabledUnbox;
        // formState.passwordError.value
        String formstatePasswordErrorValue;
        // formState.nameValidator
        kotlin.jvm.functions.Function1 formstateNameValidator;
        // icon chosen by formState.expanded
        Drawable formstateExpandedDrawable;
        // formState.expireDateLabel
        String formstateExpireDateLabel;
        // formState.confirmError.value
        String formstateConfirmErrorValue;
        // formState.expireDateHintMessage
        String formstateExpireDateHintMessage;
        // formState.cvvNumberHint
        String formstateCvvNumberHint;

        // 0x1bfff is 0x10000 | 0x8000 | 0x3fff: invalidation, formState and the fourteen field
        // bits. Within it, each value is computed under the same mask that guards its write below,
        // so the nulls left by skipped branches are never written to a view.
        if ((dirtyFlags & 0x1bfffL) != 0) {

            // These labels, validators, filter and watcher are read as plain properties, not
            // observed, so they refresh only when formState is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x18000L) != 0 && formState != null) {
                formstateNameInputFilter = formState.getTextFormatter();
                formstateExpireDateLabel = formState.getExpireDateLabel();
                formstateNameValidator = formState.getCardNameValidator();
                formstateCardNumberValidator = formState.getCardNumberValidator();
                formstateConfirmHint = formState.getNameOnCardLabel();
                formstateConfirmValidator = formState.getNameOnCardValidator();
                formstateCvvNumberHint = formState.getCvvLabel();
                formstateExpireDateValidator = formState.getExpireDateValidator();
                formstateExpireDateHintMessage = formState.getExpireDateHintMessage();
                formstateCardNumberLabel = formState.getCardNumberLabel();
                formstateTextWatcher = formState.getTextWatcher();
                formstateCvvNumberValidator = formState.getCvvValidator();
                formstateNameLabel = formState.getCardNameLabel();
            } else {
                formstateNameInputFilter = null;
                formstateExpireDateLabel = null;
                formstateNameValidator = null;
                formstateCardNumberValidator = null;
                formstateConfirmHint = null;
                formstateConfirmValidator = null;
                formstateCvvNumberHint = null;
                formstateExpireDateValidator = null;
                formstateExpireDateHintMessage = null;
                formstateCardNumberLabel = null;
                formstateTextWatcher = null;
                formstateCvvNumberValidator = null;
                formstateNameLabel = null;
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                // formState.nameError
                LiveData formstateNameError = formState != null ? formState.getCardNameError() : null;
                // Registers the LiveData under id 0, replacing any observer registered under that
                // id before; a null LiveData just drops the old one.
                updateLiveDataRegistration(0, formstateNameError);
                formstateNameErrorValue = formstateNameError != null ? (String) formstateNameError.getValue() : null;
            } else {
                formstateNameErrorValue = null;
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                // formState.selectionIndex
                LiveData formstateSelectionIndex = formState != null ? formState.getTextLength() : null;
                updateLiveDataRegistration(2, formstateSelectionIndex);
                formstateSelectionIndexValue = formstateSelectionIndex != null ? (Integer) formstateSelectionIndex.getValue() : null;
            } else {
                formstateSelectionIndexValue = null;
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                // formState.phoneError
                LiveData formstatePhoneError = formState != null ? formState.getExpireDateError() : null;
                updateLiveDataRegistration(4, formstatePhoneError);
                formstatePhoneErrorValue = formstatePhoneError != null ? (String) formstatePhoneError.getValue() : null;
            } else {
                formstatePhoneErrorValue = null;
            }
            // 0x182ea joins cardDetails (0x80) with its five field bits (0x2, 0x8, 0x20, 0x40,
            // 0x200) and 0x18000, because each field is reached through the LiveData's current
            // value. Example: typing in emailInput sets 0x40; 0x40 & 0x182ea is non-zero, so the
            // LiveData is re-read, and only the 0x180c0 branch re-reads cardNumber.
            if ((dirtyFlags & 0x182eaL) != 0) {
                // formState.cardDetails
                LiveData formstateCardDetails = formState != null ? formState.getFormState() : null;
                updateLiveDataRegistration(7, formstateCardDetails);
                // formState.cardDetails.value
                BindableCardDetails formstateCardDetailsValue = formstateCardDetails != null ? (BindableCardDetails) formstateCardDetails.getValue() : null;
                if ((dirtyFlags & 0x18082L) != 0) {
                    ObservableField formstateDetailsCardName = formstateCardDetailsValue != null ? formstateCardDetailsValue.getCardName() : null;
                    // ObservableField entries use updateRegistration rather than the LiveData
                    // variant; id 1 here matches case 1 in onFieldChange.
                    updateRegistration(1, formstateDetailsCardName);
                    formstateDetailsCardNameValue = formstateDetailsCardName != null ? (String) formstateDetailsCardName.get() : null;
                } else {
                    formstateDetailsCardNameValue = null;
                }
                if ((dirtyFlags & 0x18088L) != 0) {
                    ObservableField formstateDetailsNameOnCard = formstateCardDetailsValue != null ? formstateCardDetailsValue.getNameOnCard() : null;
                    updateRegistration(3, formstateDetailsNameOnCard);
                    formstateDetailsNameOnCardValue = formstateDetailsNameOnCard != null ? (String) formstateDetailsNameOnCard.get() : null;
                } else {
                    formstateDetailsNameOnCardValue = null;
                }
                if ((dirtyFlags & 0x180a0L) != 0) {
                    ObservableField formstateDetailsCvvNumber = formstateCardDetailsValue != null ? formstateCardDetailsValue.getCvvNumber() : null;
                    updateRegistration(5, formstateDetailsCvvNumber);
                    formstateDetailsCvvNumberValue = formstateDetailsCvvNumber != null ? (String) formstateDetailsCvvNumber.get() : null;
                } else {
                    formstateDetailsCvvNumberValue = null;
                }
                if ((dirtyFlags & 0x180c0L) != 0) {
                    ObservableField formstateDetailsCardNumber = formstateCardDetailsValue != null ? formstateCardDetailsValue.getCardNumber() : null;
                    updateRegistration(6, formstateDetailsCardNumber);
                    formstateDetailsCardNumberValue = formstateDetailsCardNumber != null ? (String) formstateDetailsCardNumber.get() : null;
                } else {
                    formstateDetailsCardNumberValue = null;
                }
                if ((dirtyFlags & 0x18280L) != 0) {
                    ObservableField formstateDetailsExpirationDate = formstateCardDetailsValue != null ? formstateCardDetailsValue.getExpirationDate() : null;
                    updateRegistration(9, formstateDetailsExpirationDate);
                    formstateDetailsExpirationDateValue = formstateDetailsExpirationDate != null ? (String) formstateDetailsExpirationDate.get() : null;
                } else {
                    formstateDetailsExpirationDateValue = null;
                }
            } else {
                formstateDetailsExpirationDateValue = null;
                formstateDetailsCardNameValue = null;
                formstateDetailsNameOnCardValue = null;
                formstateDetailsCvvNumberValue = null;
                formstateDetailsCardNumberValue = null;
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                // formState.confirmError
                LiveData formstateConfirmError = formState != null ? formState.getNameOnCardError() : null;
                updateLiveDataRegistration(8, formstateConfirmError);
                formstateConfirmErrorValue = formstateConfirmError != null ? (String) formstateConfirmError.getValue() : null;
            } else {
                formstateConfirmErrorValue = null;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                // formState.saveEnabled
                LiveData formstateSaveEnabled = formState != null ? formState.getFormValid() : null;
                updateLiveDataRegistration(10, formstateSaveEnabled);
                // safeUnbox turns a missing or null value into false, so submitButton stays
                // disabled until getFormValid holds true.
                formstateSaveEnabledUnbox = ViewDataBinding.safeUnbox(formstateSaveEnabled != null ? (Boolean) formstateSaveEnabled.getValue() : null);
            } else {
                formstateSaveEnabledUnbox = false;
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                // formState.emailError
                LiveData formstateEmailError = formState != null ? formState.getCardNumberError() : null;
                updateLiveDataRegistration(11, formstateEmailError);
                formstateEmailErrorValue = formstateEmailError != null ? (String) formstateEmailError.getValue() : null;
            } else {
                formstateEmailErrorValue = null;
            }
            long expandedFlags = dirtyFlags & 0x19000L;
            if (expandedFlags != 0) {
                // formState.expanded
                LiveData formstateExpanded = formState != null ? formState.getExpanded() : null;
                updateLiveDataRegistration(12, formstateExpanded);
                // safeUnbox(formState.expanded.value)
                boolean formstateExpandedUnbox = ViewDataBinding.safeUnbox(formstateExpanded != null ? (Boolean) formstateExpanded.getValue() : null);
                if (expandedFlags != 0) {
                    dirtyFlags |= formstateExpandedUnbox ? 0x40000L : 0x20000L;
                }
                Context context;
                int drawableId;
                // True selects DrawableIds.expandedIcon and false or a missing value selects
                // collapsedIcon; both are loaded with helpIcon's own context.
                if (formstateExpandedUnbox) {
                    context = this.helpIcon.getContext();
                    drawableId = DrawableIds.expandedIcon;
                } else {
                    context = this.helpIcon.getContext();
                    drawableId = DrawableIds.collapsedIcon;
                }
                formstateExpandedDrawable = DrawableLoader.getDrawable(context, drawableId);
            } else {
                formstateExpandedDrawable = null;
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                // formState.passwordError
                LiveData formstatePasswordError = formState != null ? formState.getCvvError() : null;
                updateLiveDataRegistration(13, formstatePasswordError);
                formstatePasswordErrorValue = formstatePasswordError != null ? (String) formstatePasswordError.getValue() : null;
            } else {
                formstatePasswordErrorValue = null;
            }
        } else {
            formstateNameValidator = null;
            formstateExpireDateLabel = null;
            formstateExpireDateValidator = null;
            formstateTextWatcher = null;
            formstateNameInputFilter = null;
            formstateSaveEnabledUnbox = false;
            formstateNameLabel = null;
            formstateCvvNumberValidator = null;
            formstateCardNumberLabel = null;
            formstateCvvNumberHint = null;
            formstateExpireDateHintMessage = null;
            formstateCardNumberValidator = null;
            formstateConfirmValidator = null;
            formstateExpandedDrawable = null;
            formstateConfirmErrorValue = null;
            formstatePasswordErrorValue = null;
            formstateDetailsNameOnCardValue = null;
            formstateSelectionIndexValue = null;
            formstateDetailsCvvNumberValue = null;
            formstateDetailsExpirationDateValue = null;
            formstateDetailsCardNumberValue = null;
            formstateDetailsCardNameValue = null;
            formstatePhoneErrorValue = null;
            formstateEmailErrorValue = null;
            formstateNameErrorValue = null;
            formstateConfirmHint = null;
        }
        // batch finished

        if ((dirtyFlags & 0x18400L) != 0) {
            // Enabled state follows getFormValid through bit 0x400.
            this.submitButton.setEnabled((formstateSaveEnabledUnbox));
        }
        // Only an invalidation reaches this block, such as the first pass after construction:
        // localized texts, click listeners and the inverse listeners do not depend on formState,
        // so they are installed once.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.submitButton.setOnClickListener(saveClickListener);
            TextBindings.setLocalizedText(this.submitButton, "quick_action_add_new_payment_card_done", null);
            TextBindings.setLocalizedText(this.errorText, "quick_action_add_new_payment_card_subtitle", null);
            // Each input gets its inverse listener as the text-changed hook: nameInput to
            // cardName, emailInput to cardNumber, phoneInput to expirationDate, addressInput to
            // cvvNumber, noteInput to nameOnCard.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, numberListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, expiryListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, cvcListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, postalCodeListener);
            TextBindings.setLocalizedText(this.saveCardLabel, "quick_action_add_new_payment_card_save_this_card", null);
            this.helpIcon.setOnClickListener(backClickListener);
            TextBindings.setLocalizedText(this.footerText, "quick_action_add_new_payment_card_encryption_hint", null);
        }
        // The same formState watcher is added to all five inputs and each input's focus listener
        // gets its own validator; only noteInput gets the input filter from getTextFormatter.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.nameLayout.setHint(formstateNameLabel);
            this.emailLayout.setHint(formstateCardNumberLabel);
            this.phoneLayout.setHint(formstateExpireDateLabel);
            BindingAdapters.addTextWatcher(this.nameInput, formstateTextWatcher);
            BindingAdapters.setFocusListener(this.nameInput, formstateNameValidator);
            BindingAdapters.addTextWatcher(this.emailInput, formstateTextWatcher);
            BindingAdapters.setFocusListener(this.emailInput, formstateCardNumberValidator);
            BindingAdapters.addTextWatcher(this.phoneInput, formstateTextWatcher);
            BindingAdapters.setFocusListener(this.phoneInput, formstateExpireDateValidator);
            BindingAdapters.addTextWatcher(this.addressInput, formstateTextWatcher);
            BindingAdapters.setFocusListener(this.addressInput, formstateCvvNumberValidator);
            BindingAdapters.setInputFilter(this.noteInput, formstateNameInputFilter);
            BindingAdapters.addTextWatcher(this.noteInput, formstateTextWatcher);
            BindingAdapters.setFocusListener(this.noteInput, formstateConfirmValidator);
            this.passwordLayout.setHint(formstateCvvNumberHint);
            // passwordLayout takes its hint from getCvvLabel and its helper text from
            // getExpireDateHintMessage.
            this.passwordLayout.setHelperText(formstateExpireDateHintMessage);
            this.confirmLayout.setHint(formstateConfirmHint);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            BindingAdapters.setErrorText(this.nameLayout, formstateNameErrorValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            BindingAdapters.setErrorText(this.emailLayout, formstateEmailErrorValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            BindingAdapters.setErrorText(this.phoneLayout, formstatePhoneErrorValue);
        }
        // Also runs for changes that began in nameInput itself, since numberListener's write to
        // cardName sets bit 0x2.
        if ((dirtyFlags & 0x18082L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, formstateDetailsCardNameValue);
        }
        if ((dirtyFlags & 0x180c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, formstateDetailsCardNumberValue);
        }
        if ((dirtyFlags & 0x18280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, formstateDetailsExpirationDateValue);
        }
        if ((dirtyFlags & 0x180a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, formstateDetailsCvvNumberValue);
        }
        // Placed after addressInput's text is written above, so within one pass the index is
        // applied to the new text.
        if ((dirtyFlags & 0x18004L) != 0) {
            BindingAdapters.setSelectionIndex(this.addressInput, formstateSelectionIndexValue);
        }
        if ((dirtyFlags & 0x18088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteInput, formstateDetailsNameOnCardValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            BindingAdapters.setErrorText(this.passwordLayout, formstatePasswordErrorValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            BindingAdapters.setErrorText(this.confirmLayout, formstateConfirmErrorValue);
        }
        // Shows the drawable chosen from getExpanded; a tap on helpIcon toggles that value through
        // onItemClick case 1, which in turn sets bit 0x1000.
        if ((dirtyFlags & 0x19000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.helpIcon, formstateExpandedDrawable);
        }
    }
}
