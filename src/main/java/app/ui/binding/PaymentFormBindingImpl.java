/*
 * Binds a payment card form layout to a view model. It looks up 31 views and pushes the model's
 * hints, validators, text watchers, field text, error texts, visibility and enabled state into
 * them. Clicks on three buttons go to the model, and typed text is written back into the model's
 * form state. Each observable the bindings read is registered under a local id from 0 to 15, and a
 * change to it sets the bit 1 shifted left by that id in mDirtyFlags; setFormModel sets 0x10000
 * and invalidateAll sets 0x20000. requestRebind leads to executeBindings, which takes and clears
 * those bits under the object lock and refreshes only the views whose masks overlap them. The five
 * inverse listeners close the loop: an edit sets an ObservableField of the form state, whose
 * notification marks a bit that writes the same text back into the view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.paymentform.NameInputFilter;
import app.paymentform.PaymentFormViewModel;
import app.paymentform.SimpleTextWatcher;
import app.quickaction.CardFormViewModel;
import card.BindableCardDetails;
import resources.Indexes;
import resources.ViewIds;
import kotlin.jvm.functions.Function1;

/**
 * Implements ClickCallback so the three ClickListener instances built in the constructor can route
 * clicks back into onItemClick with their ids 1, 2 and 3.
 */
public class PaymentFormBindingImpl extends LargeFormBinding implements ClickListener.ClickCallback{

    /**
     * No included layouts, so mapBindings has no include entries to resolve for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array;
     * slots 19 to 30 are filled this way, while slots 0 to 18 are found through the layout's
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // headerImage lands in slot 19, which the constructor casts to ImageView; each slot number
        // in this table must match the cast at that index in the constructor.
        sViewsWithIds.put(ViewIds.headerImage, 19);
        sViewsWithIds.put(ViewIds.headerIconStart, 20);
        sViewsWithIds.put(ViewIds.headerIconEnd, 21);
        sViewsWithIds.put(ViewIds.guideline, 22);
        sViewsWithIds.put(ViewIds.iconView1, 23);
        sViewsWithIds.put(ViewIds.iconView2, 24);
        sViewsWithIds.put(ViewIds.iconView3, 25);
        sViewsWithIds.put(ViewIds.iconView4, 26);
        sViewsWithIds.put(ViewIds.iconView5, 27);
        sViewsWithIds.put(ViewIds.iconView6, 28);
        sViewsWithIds.put(ViewIds.iconView7, 29);
        // footerImage fills slot 30, the last of the 31 slots that mapBindings is asked for.
        sViewsWithIds.put(ViewIds.footerImage, 30);
    }

    // click listeners, dispatched to onItemClick by id
    private @Nullable
    final View.OnClickListener scanCardListener;
    private @Nullable
    final View.OnClickListener saveListener;
    private @Nullable
    final View.OnClickListener deleteListener;
    /**
     * Bits 0x1 to 0x8000 stand for local field ids 0 to 15, 0x10000 marks a new formModel and
     * 0x20000 a full rebind. Starting at -1 sets every bit, so hasPendingBindings reports true
     * even before the constructor's invalidateAll narrows the value to 0x20000.
     */
    private long mDirtyFlags = -1L;
    // two-way binding listeners writing the input text back into the form state
    private InverseBindingListener cardNumberCallback;
    private InverseBindingListener cardHolderCallback;
    private InverseBindingListener expiryCallback;
    private InverseBindingListener cvcCallback;
    private InverseBindingListener postcodeCallback;


    /**
     * mapBindings walks the root view and collects 31 views into an array indexed by slot, which
     * the private constructor then unpacks in a fixed order.
     */
    public PaymentFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below must agree with the view type found at that slot, and the order must match
     * the superclass constructor's parameters, or inflation fails with a ClassCastException or
     * views end up in the wrong fields.
     */
    private PaymentFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local field ids, matching cases 0 to 15 of onFieldChange and the ids
        // passed to updateRegistration and updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 16
                , (android.widget.ScrollView) bindings[0]
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[17]
                , (android.widget.Button) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[19]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
        );
        // Two-way listener for nameInput: reads its current text and stores it in the form state's
        // card name field. Any link of the chain (formModel, its form state LiveData, that
        // LiveData's value, the field) may be null, and then the typed text is dropped without
        // error.
        cardNumberCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String x = TextViewBindingAdapter.getTextString(nameInput);
                BindableCardDetails formState;
                CardFormViewModel formModel = PaymentFormBindingImpl.this.formModel;
                if (formModel != null) {
                    LiveData<BindableCardDetails> formStateLiveData = formModel.getFormState();
                    if (formStateLiveData != null) {
                        formState = formStateLiveData.getValue();
                        if (formState != null) {
                            ObservableField<String> cardNameField = formState.getCardName();
                            if (cardNameField != null) {
                                // Setting the field notifies its observers; because
                                // executeBindings registers it under local id 8, onFieldChange
                                // marks bit 0x100, and the next pass passes the same text back to
                                // nameInput.
                                cardNameField.set(x);
                            }
                        }
                    }
                }
            }
        };
        // Same null-checked chain for emailInput, writing into the form state's card number field,
        // which is registered under id 11 (bit 0x800).
        cardHolderCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String x = TextViewBindingAdapter.getTextString(emailInput);
                BindableCardDetails formState;
                CardFormViewModel formModel = PaymentFormBindingImpl.this.formModel;
                if (formModel != null) {
                    LiveData<BindableCardDetails> formStateLiveData = formModel.getFormState();
                    if (formStateLiveData != null) {
                        formState = formStateLiveData.getValue();
                        if (formState != null) {
                            ObservableField<String> cardNumberField = formState.getCardNumber();
                            if (cardNumberField != null) {
                                cardNumberField.set(x);
                            }
                        }
                    }
                }

            }
        };
        // Same chain for phoneInput, writing into the CVV number field, registered under id 3 (bit
        // 0x8).
        expiryCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String x = TextViewBindingAdapter.getTextString(phoneInput);
                BindableCardDetails formState;
                CardFormViewModel formModel = PaymentFormBindingImpl.this.formModel;
                if (formModel != null) {
                    LiveData<BindableCardDetails> formStateLiveData = formModel.getFormState();
                    if (formStateLiveData != null) {
                        formState = formStateLiveData.getValue();
                        if (formState != null) {
                            ObservableField<String> cvcField = formState.getCvvNumber();
                            if (cvcField != null) {
                                cvcField.set(x);
                            }
                        }
                    }
                }
            }
        };
        // Same chain for addressInput, writing into the expiration date field, registered under id
        // 1 (bit 0x2).
        cvcCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String x = TextViewBindingAdapter.getTextString(addressInput);
                BindableCardDetails formState;
                CardFormViewModel formModel = PaymentFormBindingImpl.this.formModel;
                if (formModel != null) {
                    LiveData<BindableCardDetails> formStateLiveData = formModel.getFormState();
                    if (formStateLiveData != null) {
                        formState = formStateLiveData.getValue();
                        if (formState != null) {
                            ObservableField<String> expirationField = formState.getExpirationDate();
                            if (expirationField != null) {
                                expirationField.set(x);
                            }
                        }
                    }
                }
            }
        };
        // Same chain for notesInput, writing into the name-on-card field, registered under id 9
        // (bit 0x200).
        postcodeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String x = TextViewBindingAdapter.getTextString(notesInput);
                BindableCardDetails formState;
                CardFormViewModel formModel = PaymentFormBindingImpl.this.formModel;
                if (formModel != null) {
                    LiveData<BindableCardDetails> formStateLiveData = formModel.getFormState();
                    if (formStateLiveData != null) {
                        formState = formStateLiveData.getValue();
                        if (formState != null) {
                            ObservableField<String> nameOnCardField = formState.getNameOnCard();
                            if (nameOnCardField != null) {
                                nameOnCardField.set(x);
                            }
                        }
                    }
                }
            }
        };
        // Clears the tag each bound view carried from the layout, since mapBindings has already
        // used those tags to locate the views.
        this.scrollView.setTag(null);
        this.button2.setTag(null);
        this.button.setTag(null);
        this.deleteButton.setTag(null);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.footerCard.setTag(null);
        this.scanCardSection.setTag(null);
        this.codeLayout.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.notesInput.setTag(null);
        this.addressLayout.setTag(null);
        this.headerCard.setTag(null);
        this.notesLayout.setTag(null);
        this.statusText.setTag(null);
        this.helperText.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Ids 1, 2 and 3 are the values onItemClick switches on; executeBindings attaches these
        // listeners to deleteButton, button and button2 respectively.
        scanCardListener = new app.listeners.ClickListener(this, 1);
        saveListener = new app.listeners.ClickListener(this, 2);
        deleteListener = new app.listeners.ClickListener(this, 3);
        // Sets the full-rebind bit and schedules the first executeBindings, the only pass that
        // attaches click listeners, localized texts and inverse text listeners.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set; the read happens under the same lock that setters and
     * executeBindings use, so a bit set on another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs: every mask tested in executeBindings includes 0x20000, so this
     * single bit already covers all the others. Example: pending 0x41 becomes 0x20000, and the
     * next pass still refreshes the views behind 0x1 and 0x40 because masks 0x30001 and 0x30040
     * both match.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the id it was
     * registered under in executeBindings, and the return value tells the framework whether a
     * rebind is needed. Ids outside 0 to 15 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 holds the text length LiveData; each case casts to the type that
            // executeBindings registers under that id.
            case 0 :
                return onCardTypeChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onCardNumberChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onAccountChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onCardHolderChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onTitleChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onLabelChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onSubtitleChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onSecurityNoticeChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onExpiryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onCvcChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onPostcodeChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 11 :
                return onEmailChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onErrorChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 13 :
                return onLoadingChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 14 :
                return onVisibilityChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 15 :
                return onEnabledChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks the bit 1 shifted left by its local id, but only for whole-object
     * notifications (fieldId equal to Indexes.all); any other fieldId returns false and causes no
     * rebind. Id 0, the text length, sets 0x1, which drives addressInput's selection (mask
     * 0x30001).
     */
    private boolean onCardTypeChanged(androidx.lifecycle.LiveData CardTypeLiveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is the expiration date field; 0x2 drives addressInput's text through mask 0x31002.
     */
    private boolean onCardNumberChanged(androidx.databinding.ObservableField<java.lang.String> CardNumberObservableField, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 is the name-on-card error LiveData; 0x4 drives notesLayout's error text through mask
     * 0x30004.
     */
    private boolean onAccountChanged(androidx.lifecycle.LiveData AccountLiveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 is the CVV number field; 0x8 drives phoneInput's text through mask 0x31008.
     */
    private boolean onCardHolderChanged(androidx.databinding.ObservableField<java.lang.String> CardHolderObservableField, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 is the card number error LiveData; 0x10 drives emailLayout's error text through mask
     * 0x30010.
     */
    private boolean onTitleChanged(androidx.lifecycle.LiveData TitleLiveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 is the expiry date error LiveData; 0x20 drives addressLayout's error text through mask
     * 0x30020.
     */
    private boolean onLabelChanged(androidx.lifecycle.LiveData LabelLiveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is the secondary visibility LiveData; 0x40 drives button2's visibility through mask
     * 0x30040.
     */
    private boolean onSubtitleChanged(androidx.lifecycle.LiveData SubtitleLiveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 is the card name error LiveData; 0x80 drives nameLayout's error text through mask
     * 0x30080.
     */
    private boolean onSecurityNoticeChanged(androidx.lifecycle.LiveData SecurityNoticeLiveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 is the card name field; 0x100 drives nameInput's text through mask 0x31100.
     */
    private boolean onExpiryChanged(androidx.databinding.ObservableField<java.lang.String> ExpiryObservableField, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 is the name-on-card field; 0x200 drives notesInput's text through mask 0x31200.
     */
    private boolean onCvcChanged(androidx.databinding.ObservableField<java.lang.String> CvcObservableField, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 is the CVV error LiveData; 0x400 drives codeLayout's error text through mask 0x30400.
     */
    private boolean onPostcodeChanged(androidx.lifecycle.LiveData PostcodeLiveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is the card number field; 0x800 drives emailInput's text through mask 0x31800.
     */
    private boolean onEmailChanged(androidx.databinding.ObservableField<java.lang.String> EmailObservableField, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 is the form state LiveData itself; 0x1000 appears in all five field masks, so a new
     * form state re-reads and re-registers every field.
     */
    private boolean onErrorChanged(androidx.lifecycle.LiveData ErrorLiveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is the form valid LiveData; 0x2000 drives button's enabled state through mask 0x32000.
     */
    private boolean onLoadingChanged(androidx.lifecycle.LiveData LoadingLiveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 is the primary visibility LiveData; 0x4000 drives scanCardSection's visibility through
     * mask 0x34000.
     */
    private boolean onVisibilityChanged(androidx.lifecycle.LiveData VisibilityLiveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 is the submit enabled LiveData; 0x8000 drives the footer and header card visibility
     * through mask 0x38000.
     */
    private boolean onEnabledChanged(androidx.lifecycle.LiveData EnabledLiveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives clicks from the three ClickListener instances, with position being the id each was
     * built with. Nothing happens when formModel is null or the id is not 1, 2 or 3.
     */
    @Override
    public final void onItemClick(int position, View v) {
        PaymentFormViewModel formModel;
        switch(position) {
            case 1: {
                formModel = this.formModel;
                if (formModel != null) {
                    // Id 1 is the listener executeBindings attaches to deleteButton.
                    formModel.runDismissCallback();
                }
                return;
            }
            case 2: {
                formModel = this.formModel;
                if (formModel != null) {
                    // Id 2, attached to button, passes the clicked view on to the model.
                    formModel.onSubmitClicked(v);
                }
                return;
            }
            case 3: {
                formModel = this.formModel;
                if (formModel != null) {
                    // Id 3 is the listener attached to button2.
                    formModel.refreshFormModel();
                }
                return;
            }
        }
    }

    /**
     * Generic setter used by the framework: only Indexes.formModel is accepted, and the value is
     * cast, so an object that is not a PaymentFormViewModel throws ClassCastException. Any other
     * id returns false to signal that it was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (Indexes.formModel == variableId) {
            setFormModel((PaymentFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and marks 0x10000 so every model-derived value is reloaded on the next
     * pass. Null is allowed: that pass then reads nulls and unregisters every observable.
     */
    @Override
    public void setFormModel(@Nullable PaymentFormViewModel FormModel) {
        this.formModel = FormModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(Indexes.formModel);
        super.requestRebind();
    }

    /**
     * Runs on rebind in two phases: first it reads every value whose mask overlaps the snapshot
     * into locals and re-registers observables, then it writes those locals into views behind the
     * same masks. Locals start at null, 0 or false, and that is what a view receives when
     * formModel or a value is missing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a change arriving while views are being updated sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setFormModel call during this pass cannot swap the model halfway through
        // the reads.
        PaymentFormViewModel formModel = this.formModel;
        NameInputFilter formModelNameInputFilter = null;
        Function1 formModelCardNameValidator = null;
        Function1 formModelCardNumberValidator = null;
        Function1 formModelCvcValidator = null;
        Function1 formModelExpireDateValidator = null;
        Function1 formModelNameOnCardValidator = null;
        SimpleTextWatcher formModelTextWatcher = null;
        java.lang.String formModelCardNameHint = null;
        java.lang.String formModelCardNumberHint = null;
        java.lang.String formModelCvcHint = null;
        java.lang.String formModelExpireDateHint = null;
        java.lang.String formModelExpireDateHelperText = null;
        java.lang.String formModelNameOnCardHint = null;
        java.lang.Integer formModelTextLength = null;
        java.lang.String formModelNameOnCardError = null;
        java.lang.String formModelCardNumberError = null;
        java.lang.String formModelExpireDateError = null;
        int formModelSecondaryVisibility = 0;
        java.lang.String formModelCardNameError = null;
        java.lang.String formModelCvcError = null;
        java.lang.String formModelExpirationDate = null;
        java.lang.String formModelCvcNumber = null;
        java.lang.String formModelCardName = null;
        java.lang.String formModelNameOnCard = null;
        java.lang.String formModelCardNumber = null;
        boolean formModelFormValid = false;
        int formModelPrimaryVisibility = 0;
        int footerCardVisibility = 0;
        int headerCardVisibility = 0;

        // 0x3ffff covers all 18 bits; when none is set, nothing is read and every view step below
        // is skipped too.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Hints, validators, the input filter and the shared text watcher come from plain
            // getters, not observables, so only a new model or a full rebind (0x30000) reloads
            // them.
            if ((dirtyFlags & 0x30000L) != 0 && formModel != null) {
                formModelNameInputFilter = formModel.getTextFormatter();
                formModelCardNameValidator = formModel.getCardNameValidator();
                formModelCvcValidator = formModel.getCvvValidator();
                formModelCardNumberHint = formModel.getCardNumberLabel();
                formModelCardNameHint = formModel.getCardNameLabel();
                formModelCvcHint = formModel.getCvvLabel();
                formModelCardNumberValidator = formModel.getCardNumberValidator();
                formModelNameOnCardHint = formModel.getNameOnCardLabel();
                formModelNameOnCardValidator = formModel.getNameOnCardValidator();
                formModelExpireDateHint = formModel.getExpirationLabel();
                formModelExpireDateHelperText = formModel.getExpirationHintLabel();
                formModelTextWatcher = formModel.getTextWatcher();
                formModelExpireDateValidator = formModel.getExpirationValidator();
            }

            if ((dirtyFlags & 0x30001L) != 0) {
                LiveData formModelTextLengthLiveData = null;
                if (formModel != null) {
                    formModelTextLengthLiveData = formModel.getTextLength();
                }
                // Re-registering under id 0 replaces the LiveData previously observed there, so a
                // new model moves the observer onto its own LiveData; a null argument removes it.
                updateLiveDataRegistration(0, formModelTextLengthLiveData);
                if (formModelTextLengthLiveData != null) {
                    formModelTextLength = (java.lang.Integer) formModelTextLengthLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x30004L) != 0) {
                LiveData formModelNameOnCardErrorLiveData = null;
                if (formModel != null) {
                    formModelNameOnCardErrorLiveData = formModel.getNameOnCardError();
                }
                updateLiveDataRegistration(2, formModelNameOnCardErrorLiveData);
                if (formModelNameOnCardErrorLiveData != null) {
                    formModelNameOnCardError = (java.lang.String) formModelNameOnCardErrorLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x30010L) != 0) {
                LiveData formModelCardNumberErrorLiveData = null;
                if (formModel != null) {
                    formModelCardNumberErrorLiveData = formModel.getCardNumberError();
                }
                updateLiveDataRegistration(4, formModelCardNumberErrorLiveData);
                if (formModelCardNumberErrorLiveData != null) {
                    formModelCardNumberError = (java.lang.String) formModelCardNumberErrorLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x30020L) != 0) {
                LiveData formModelExpireDateErrorLiveData = null;
                if (formModel != null) {
                    formModelExpireDateErrorLiveData = formModel.getExpireDateError();
                }
                updateLiveDataRegistration(5, formModelExpireDateErrorLiveData);
                if (formModelExpireDateErrorLiveData != null) {
                    formModelExpireDateError = (java.lang.String) formModelExpireDateErrorLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x30040L) != 0) {
                LiveData formModelSecondaryVisibilityLiveData = null;
                if (formModel != null) {
                    formModelSecondaryVisibilityLiveData = formModel.getSecondaryVisibility();
                }
                updateLiveDataRegistration(6, formModelSecondaryVisibilityLiveData);
                // safeUnbox turns a null value into 0, so a missing LiveData or value gives
                // button2 visibility 0 (VISIBLE).
                formModelSecondaryVisibility = ViewDataBinding.safeUnbox(formModelSecondaryVisibilityLiveData != null ? (java.lang.Integer) formModelSecondaryVisibilityLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x30080L) != 0) {
                LiveData formModelCardNameErrorLiveData = null;
                if (formModel != null) {
                    formModelCardNameErrorLiveData = formModel.getCardNameError();
                }
                updateLiveDataRegistration(7, formModelCardNameErrorLiveData);
                if (formModelCardNameErrorLiveData != null) {
                    formModelCardNameError = (java.lang.String) formModelCardNameErrorLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x30400L) != 0) {
                LiveData formModelCvcErrorLiveData = null;
                if (formModel != null) {
                    formModelCvcErrorLiveData = formModel.getCvvError();
                }
                updateLiveDataRegistration(10, formModelCvcErrorLiveData);
                if (formModelCvcErrorLiveData != null) {
                    formModelCvcError = (java.lang.String) formModelCvcErrorLiveData.getValue();
                }
            }

            // 0x31b0a combines the model bits with the form state bit 0x1000 and the five field
            // bits 0x2, 0x8, 0x100, 0x200 and 0x800, because reaching any field needs the current
            // form state first.
            if ((dirtyFlags & 0x31b0aL) != 0) {
                LiveData formModelFormState = null;
                if (formModel != null) {
                    formModelFormState = formModel.getFormState();
                }
                // Observes the form state LiveData under id 12, so replacing its value sets 0x1000
                // and refreshes all five fields below.
                updateLiveDataRegistration(12, formModelFormState);
                BindableCardDetails formState = null;
                if (formModelFormState != null) {
                    formState = (BindableCardDetails) formModelFormState.getValue();
                }

                // 0x31002 is the model bits, the form state bit and the expiration field's own
                // 0x2. Example: a change to only the CVV field (0x8) skips this block and leaves
                // addressInput's text alone.
                if ((dirtyFlags & 0x31002L) != 0) {
                    ObservableField<String> formStateExpirationDate = null;
                    if (formState != null) {
                        formStateExpirationDate = formState.getExpirationDate();
                    }
                    // With a null formState this unregisters id 1 and the local text stays null.
                    updateRegistration(1, formStateExpirationDate);
                    if (formStateExpirationDate != null) {
                        formModelExpirationDate = formStateExpirationDate.get();
                    }
                }

                if ((dirtyFlags & 0x31008L) != 0) {
                    ObservableField<String> formStateCvcNumber = null;
                    if (formState != null) {
                        formStateCvcNumber = formState.getCvvNumber();
                    }
                    // Id 3 is re-registered each time the form state changes, so the observer
                    // always follows the current form state's CVV field.
                    updateRegistration(3, formStateCvcNumber);
                    if (formStateCvcNumber != null) {
                        formModelCvcNumber = formStateCvcNumber.get();
                    }
                }

                if ((dirtyFlags & 0x31100L) != 0) {
                    ObservableField<String> formStateCardName = null;
                    if (formState != null) {
                        formStateCardName = formState.getCardName();
                    }
                    updateRegistration(8, formStateCardName);
                    if (formStateCardName != null) {
                        formModelCardName = formStateCardName.get();
                    }
                }

                if ((dirtyFlags & 0x31200L) != 0) {
                    ObservableField<String> formStateNameOnCard = null;
                    if (formState != null) {
                        formStateNameOnCard = formState.getNameOnCard();
                    }
                    updateRegistration(9, formStateNameOnCard);
                    if (formStateNameOnCard != null) {
                        formModelNameOnCard = formStateNameOnCard.get();
                    }
                }

                if ((dirtyFlags & 0x31800L) != 0) {
                    ObservableField<String> formStateCardNumber = null;
                    if (formState != null) {
                        formStateCardNumber = formState.getCardNumber();
                    }
                    updateRegistration(11, formStateCardNumber);
                    if (formStateCardNumber != null) {
                        formModelCardNumber = formStateCardNumber.get();
                    }
                }
            }

            if ((dirtyFlags & 0x32000L) != 0) {
                LiveData formModelFormValidLiveData = null;
                if (formModel != null) {
                    formModelFormValidLiveData = formModel.getFormValid();
                }
                updateLiveDataRegistration(13, formModelFormValidLiveData);
                // A null value unboxes to false, so button stays disabled until the LiveData holds
                // true.
                formModelFormValid = ViewDataBinding.safeUnbox(formModelFormValidLiveData != null ? (java.lang.Boolean) formModelFormValidLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x34000L) != 0) {
                LiveData formModelPrimaryVisibilityLiveData = null;
                if (formModel != null) {
                    formModelPrimaryVisibilityLiveData = formModel.getPrimaryVisibility();
                }
                updateLiveDataRegistration(14, formModelPrimaryVisibilityLiveData);
                formModelPrimaryVisibility = ViewDataBinding.safeUnbox(formModelPrimaryVisibilityLiveData != null ? (java.lang.Integer) formModelPrimaryVisibilityLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x38000L) != 0) {
                LiveData formModelSubmitEnabledLiveData = null;
                if (formModel != null) {
                    formModelSubmitEnabledLiveData = formModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(15, formModelSubmitEnabledLiveData);
                boolean submitEnabled = ViewDataBinding.safeUnbox(formModelSubmitEnabledLiveData != null ? (java.lang.Boolean) formModelSubmitEnabledLiveData.getValue() : null);
                if ((dirtyFlags & 0x38000L) != 0) {
                    if(submitEnabled) {
                            dirtyFlags |= 0x280000L;
                    } else {
                            dirtyFlags |= 0x140000L;
                    }
                }
                // the footer card is hidden while submitting is enabled, the header card shown
                footerCardVisibility = submitEnabled ? 8 : 0;
                // With submitEnabled false the values flip: footer 0 (VISIBLE) and header 8
                // (GONE); a null value unboxes to false and lands in this case.
                headerCardVisibility = submitEnabled ? 0 : 8;
            }
        }

        // Views are written only after every value has been read, each write behind the same mask
        // as its read, so a skipped read never overwrites a view with a default.
        if ((dirtyFlags & 0x30040L) != 0) {
            this.button2.setVisibility(formModelSecondaryVisibility);
        }

        // Only on a full rebind (the first pass or invalidateAll): click listeners, localized
        // texts looked up by key and inverse text listeners do not depend on formModel, so a model
        // change alone does not reattach them.
        if ((dirtyFlags & 0x20000L) != 0) {
            // Id 3 listener, which calls refreshFormModel.
            this.button2.setOnClickListener(deleteListener);
            TextBindings.setLocalizedText(this.button2, "payment_delete_form_delete_button", null);
            // Id 2 listener, which calls onSubmitClicked.
            this.button.setOnClickListener(saveListener);
            TextBindings.setLocalizedText(this.button, "payment_add_form_save_button", null);
            // Id 1 listener, which calls runDismissCallback.
            this.deleteButton.setOnClickListener(scanCardListener);
            TextBindings.setLocalizedText(this.deleteButton, "payment_scan_card_button", null);
            // Only the change callback is supplied, so on each text change of nameInput the
            // library calls cardNumberCallback, which starts the write-back chain built in the
            // constructor.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cardNumberCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cardHolderCallback);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, expiryCallback);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cvcCallback);
            TextViewBindingAdapter.setTextWatcher(this.notesInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, postcodeCallback);
            // Text is resolved from a key by TextBindings rather than taken from the model.
            TextBindings.setLocalizedText(this.statusText, "payment_add_form_security_notice", null);
            TextBindings.setLocalizedText(this.helperText, "payment_edit_scan_card_description", null);
        }

        if ((0x32000L & dirtyFlags) != 0) {
            this.button.setEnabled(formModelFormValid);
        }

        // Every input gets the same text watcher from the model, and each input's focus listener
        // gets a different validator; only notesInput also receives the model's input filter.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.nameLayout.setHint(formModelCardNameHint);
            this.emailLayout.setHint(formModelCardNumberHint);
            this.codeLayout.setHint(formModelCvcHint);
            app.paymentform.BindingAdapters.addTextWatcher(this.nameInput, formModelTextWatcher);
            app.paymentform.BindingAdapters.setFocusListener(this.nameInput, formModelCardNameValidator);
            app.paymentform.BindingAdapters.addTextWatcher(this.emailInput, formModelTextWatcher);
            app.paymentform.BindingAdapters.setFocusListener(this.emailInput, formModelCardNumberValidator);
            app.paymentform.BindingAdapters.addTextWatcher(this.phoneInput, formModelTextWatcher);
            app.paymentform.BindingAdapters.setFocusListener(this.phoneInput, formModelCvcValidator);
            app.paymentform.BindingAdapters.addTextWatcher(this.addressInput, formModelTextWatcher);
            app.paymentform.BindingAdapters.setFocusListener(this.addressInput, formModelExpireDateValidator);
            app.paymentform.BindingAdapters.setInputFilter(this.notesInput, formModelNameInputFilter);
            app.paymentform.BindingAdapters.addTextWatcher(this.notesInput, formModelTextWatcher);
            app.paymentform.BindingAdapters.setFocusListener(this.notesInput, formModelNameOnCardValidator);
            this.addressLayout.setHint(formModelExpireDateHint);
            this.addressLayout.setHelperText(formModelExpireDateHelperText);
            this.notesLayout.setHint(formModelNameOnCardHint);
        }

        if ((dirtyFlags & 0x30080L) != 0) {
            // Error texts are read from LiveData under their own ids, so a validator result
            // updates the layout without a model change.
            app.paymentform.BindingAdapters.setErrorText(this.nameLayout, formModelCardNameError);
        }

        if ((dirtyFlags & 0x30010L) != 0) {
            app.paymentform.BindingAdapters.setErrorText(this.emailLayout, formModelCardNumberError);
        }

        if ((0x38000L & dirtyFlags) != 0) {
            // Footer and header are always written together from the same submitEnabled value, so
            // exactly one of them is VISIBLE.
            this.footerCard.setVisibility(footerCardVisibility);
            this.headerCard.setVisibility(headerCardVisibility);
        }

        if ((0x34000L & dirtyFlags) != 0) {
            this.scanCardSection.setVisibility(formModelPrimaryVisibility);
        }

        if ((dirtyFlags & 0x30400L) != 0) {
            app.paymentform.BindingAdapters.setErrorText(this.codeLayout, formModelCvcError);
        }

        if ((dirtyFlags & 0x31100L) != 0) {
            // setText leaves the view unchanged when the text is equal, which ends the loop
            // started by the inverse listener on the same input.
            TextViewBindingAdapter.setText(this.nameInput, formModelCardName);
        }

        if ((0x31800L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, formModelCardNumber);
        }

        if ((dirtyFlags & 0x31008L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, formModelCvcNumber);
        }

        if ((dirtyFlags & 0x31002L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, formModelExpirationDate);
        }

        if ((dirtyFlags & 0x30001L) != 0) {
            // Moves addressInput's cursor to the text length read under id 0; the value may be
            // null when the model or the LiveData is missing.
            app.paymentform.BindingAdapters.setSelectionIndex(this.addressInput, formModelTextLength);
        }

        if ((0x31200L & dirtyFlags) != 0) {
            // notesInput's text comes from the name-on-card field registered under id 9.
            TextViewBindingAdapter.setText(this.notesInput, formModelNameOnCard);
        }

        if ((dirtyFlags & 0x30020L) != 0) {
            app.paymentform.BindingAdapters.setErrorText(this.addressLayout, formModelExpireDateError);
        }

        // notesLayout's error comes from the LiveData registered under id 2 and is cleared to null
        // when formModel is null.
        if ((dirtyFlags & 0x30004L) != 0) {
            app.paymentform.BindingAdapters.setErrorText(this.notesLayout, formModelNameOnCardError);
        }
    }

}
