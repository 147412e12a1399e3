/*
 * Holds the editable name and default-toggle state for the customize screen, seeded from
 * CustomizeProductHolder at construction. deviceName is the single text input: three mediators
 * derive the length counter, the held product's title and save enablement from it. defaultToggle
 * drives the button label, and defaultChanged also feeds save enablement. nameChanged and
 * defaultChanged record differences from the initial values, and getStatus() combines them into a
 * ProductChangeStatus. The save, cancel and dismiss actions start as no-ops and are replaced
 * through setters.
 */
package app.ui.customize;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.filter.ui.ProductModel;
import app.localization.LocalizedStrings;

import resources.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Responsible for storing the state of the data that was entered in the field, and the actions that
 * should happen when the save/cancel button is clicked.
 */
public final class CustomizeProductViewModel extends ViewModel {
    /**
     * True when no product is held or the held product is not the default one; set once, in the
     * constructor.
     */
    private final MutableLiveData autoRenewHidden;
    /**
     * Holds the initial name of the product.
     */
    private final String initialName;
    /**
     * Default flag of the held product at construction, or null when none is held; toggleDefault
     * compares against it.
     */
    private final Boolean initialDefault;

    /**
     * This property mirrors the default toggle value in the product model.
     */
    private final MutableLiveData defaultToggle;

    /**
     * Index of the item selected initially.
     */
    private final int selectedIndex;

    /**
     * Contains the real-time device name value.
     */
    private final MutableLiveData deviceName;
    /**
     * Contains the product whose name follows the device name value.
     */
    private final MediatorLiveData productName;
    /**
     * Shows the entered length against the maximum length.
     */
    private final MediatorLiveData lengthCounter;
    /**
     * Allows the view to observe the name hint
     */
    private final MutableLiveData nameHint;
    /**
     * Upper bound shown by the length counter; 100 when the holder gives none.
     */
    private final int maxLength;

    /**
     * Contains real-time feedback on whether the save button is enabled or not.
     */
    private final MediatorLiveData saveEnabled;
    /**
     * Allows the view to observe whether the name input field was changed.
     */
    private final MutableLiveData nameChanged;
    /**
     * Allows the view to observe whether the default toggle was changed.
     */
    private final MutableLiveData defaultChanged;
    /**
     * One of two DrawableIds label values, switched by defaultToggle.
     */
    private final MediatorLiveData buttonLabel;
    // Actions
    private Function0<Unit> onDismissAction;
    private Function0<Unit> onCancelAction;
    private Function0<Unit> onSaveAction;

    public CustomizeProductViewModel() {
        CustomizeProductHolder customizeProductHolder = CustomizeProductHolder.INSTANCE;
        ProductModel product = customizeProductHolder.getProduct();
        Boolean isDefault = null;
        this.initialName = product == null ? null : product.getTitle();
        ProductModel currentProduct = customizeProductHolder.getProduct();
        if (currentProduct != null) {
            isDefault = Boolean.valueOf(currentProduct.isDefaultProduct());
        }
        // With no product, initialDefault is null. areEqual(null, old) is then always false, so
        // toggleDefault always reports defaultChanged false.
        this.initialDefault = isDefault;
        // Both change flags start false, so getStatus() returns NO_CHANGE until the user edits
        // something.
        this.nameChanged = new MutableLiveData();
        this.nameChanged.setValue(Boolean.FALSE);
        this.defaultChanged = new MutableLiveData();
        this.defaultChanged.setValue(Boolean.FALSE);
        this.defaultToggle = new MutableLiveData();
        this.defaultToggle.setValue(Boolean.FALSE);
        this.onSaveAction = SaveNoOp.INSTANCE;
        this.onCancelAction = CancelNoOp.INSTANCE;
        this.onDismissAction = DismissNoOp.INSTANCE;
        this.selectedIndex = customizeProductHolder.getSelectedIndex();
        Integer holderMaxLength = customizeProductHolder.getMaxLength();
        // Example: a holder maximum of null gives 100, and 30 gives 30.
        this.maxLength = holderMaxLength != null ? holderMaxLength.intValue() : 100;
        this.deviceName = new MutableLiveData<>();
        this.nameHint = new MutableLiveData<>();
        // The hint text is looked up once, at construction, by its localization key.
        this.nameHint.setValue(LocalizedStrings.getString$default(LocalizedStrings.instance, "sub_tray_customization_device_name_hint_title", null, 2, null));
        this.buttonLabel = new MediatorLiveData();
        // Sources are added before the values below are set. A mediator observes its sources only
        // while it has an active observer, and then receives their current values.
        this.buttonLabel.addSource(this.defaultToggle, value -> updateButtonLabel(this.buttonLabel, (Boolean) value));
        this.lengthCounter = new MediatorLiveData();
        this.lengthCounter.addSource(getDeviceName(), value -> updateLengthCounter(this.lengthCounter, this, (String) value));
        this.productName = new MediatorLiveData();
        this.productName.addSource(getDeviceName(), value -> updateProductName(this.productName, (String) value));
        this.saveEnabled = new MediatorLiveData();
        // saveEnabled has two sources, name edits and default changes. Each recomputes the same
        // rule using the other's current value.
        this.saveEnabled.addSource(getDeviceName(), value -> updateSaveEnabled(this, this.saveEnabled, (String) value));
        this.saveEnabled.addSource(this.defaultChanged, value -> updateSaveEnabledDefault(this.saveEnabled, this, (Boolean) value));
        this.autoRenewHidden = new MutableLiveData<>();
        ProductModel initialProduct = customizeProductHolder.getProduct();
        // Example: no product gives !false, so hidden is true; a default product gives !true, so
        // hidden is false.
        this.autoRenewHidden.setValue(Boolean.valueOf(!(initialProduct == null ? false : initialProduct.isDefaultProduct())));
        ProductModel selectedProduct = customizeProductHolder.getProduct();
        if (selectedProduct != null) {
            // The mediators have no observers yet, so nothing is derived now. The view's first
            // observation delivers these values, and updateSaveEnabled then sets nameChanged false
            // because the title equals initialName.
            getDeviceName().setValue(selectedProduct.getTitle());
            this.productName.setValue(selectedProduct);
            this.defaultToggle.setValue(Boolean.valueOf(selectedProduct.isDefaultProduct()));
        }
    }

    /**
     * Length is counted in UTF-16 chars. Example: "Phone" with maxLength 100 emits "5/100".
     */
    private static final void updateLengthCounter(MediatorLiveData mediatorLiveData, CustomizeProductViewModel customizeProductViewModel, String str) {
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(customizeProductViewModel, "this$0");
        mediatorLiveData.setValue(str.length() + "/" + customizeProductViewModel.maxLength);
    }

    /**
     * Rewrites the title of the product object held as the current value, without calling
     * setValue, so this mediator emits nothing new. Does nothing while no product is set.
     */
    private static final void updateProductName(MediatorLiveData mediatorLiveData, String str) {
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        ProductModel productModel = (ProductModel) mediatorLiveData.getValue();
        if (productModel != null) {
            productModel.setTitle(str);
        }
    }

    /**
     * true selects defaultOnLabel and false selects defaultOffLabel; a null toggle value fails the
     * check.
     */
    private static final void updateButtonLabel(MediatorLiveData mediatorLiveData, Boolean bool) {
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        mediatorLiveData.setValue(bool.booleanValue() ? DrawableIds.defaultOnLabel : DrawableIds.defaultOffLabel);
    }

    /**
     * Enables saving when the name or the default toggle changed and the trimmed name is not empty.
     */
    private static final void updateSaveEnabled(CustomizeProductViewModel customizeProductViewModel, MediatorLiveData mediatorLiveData, String str) {
        Intrinsics.checkNotNullParameter(customizeProductViewModel, "this$0");
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        MutableLiveData mutableLiveData = customizeProductViewModel.nameChanged;
        // Editing back to the initial text counts as unchanged. Example: initial "Phone", typed
        // "Phone2", gives nameChanged true; typing "Phone" again gives false.
        boolean sameName = Intrinsics.areEqual((Object) str, (Object) customizeProductViewModel.initialName);
        boolean enabled = true;
        mutableLiveData.setValue(Boolean.valueOf(!sameName));
        Boolean nameChangedValue = (Boolean) customizeProductViewModel.nameChanged.getValue();
        // With neither flag true, save is disabled right away and the text is not examined.
        if (nameChangedValue == null || !nameChangedValue.booleanValue()) {
            Boolean defaultChangedValue = (Boolean) customizeProductViewModel.defaultChanged.getValue();
            if (defaultChangedValue == null || !defaultChangedValue.booleanValue()) {
                enabled = false;
                mediatorLiveData.setValue(Boolean.valueOf(enabled));
                return;
            }
        }
        Intrinsics.checkNotNullExpressionValue(str, "it");
        // Whitespace-only names disable save. Example: "   " trims to "" and gives false; " Tab "
        // gives true.
        if (StringsKt.trim((CharSequence) str).toString().length() <= 0) {
            enabled = false;
        }
        mediatorLiveData.setValue(Boolean.valueOf(enabled));
    }

    /**
     * Runs when defaultChanged emits. Applies the same rule as updateSaveEnabled, but takes the
     * default flag from the emitted value and the name from deviceName. A null name disables save.
     */
    private static final void updateSaveEnabledDefault(MediatorLiveData mediatorLiveData, CustomizeProductViewModel customizeProductViewModel, Boolean bool) {
        boolean enabled;
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(customizeProductViewModel, "this$0");
        Boolean nameChangedValue = (Boolean) customizeProductViewModel.nameChanged.getValue();
        if (nameChangedValue == null || !nameChangedValue.booleanValue()) {
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            if (!bool.booleanValue()) {
                enabled = false;
                mediatorLiveData.setValue(Boolean.valueOf(enabled));
                return;
            }
        }
        String str = (String) customizeProductViewModel.deviceName.getValue();
        enabled = str != null && StringsKt.trim((CharSequence) str).toString().length() > 0;
        mediatorLiveData.setValue(Boolean.valueOf(enabled));
    }

    public final MediatorLiveData getLengthCounter() {
        return this.lengthCounter;
    }

    public final MediatorLiveData getProductName() {
        return this.productName;
    }

    public final MutableLiveData getNameHint() {
        return this.nameHint;
    }

    public final int getMaxLength() {
        return this.maxLength;
    }

    public final Function0<Unit> getOnDismissAction() {
        return this.onDismissAction;
    }

    public final Function0<Unit> getOnCancelAction() {
        return this.onCancelAction;
    }

    public final Function0<Unit> getOnSaveAction() {
        return this.onSaveAction;
    }

    public final MutableLiveData getDeviceName() {
        return this.deviceName;
    }

    public final ProductChangeStatus getStatus() {
        // Example: nameChanged true and defaultChanged false give PRODUCT_NAME_CHANGED. A null in
        // either flag always falls through to NO_CHANGE, and only these four statuses are ever
        // returned.
        return Intrinsics.areEqual(this.nameChanged.getValue(), (Object) true) && Intrinsics.areEqual(this.defaultChanged.getValue(), (Object) true) ? ProductChangeStatus.DEFAULT_AND_NAME_CHANGED : Intrinsics.areEqual(this.nameChanged.getValue(), (Object) true) && Intrinsics.areEqual(this.defaultChanged.getValue(), (Object) false) ? ProductChangeStatus.PRODUCT_NAME_CHANGED : Intrinsics.areEqual(this.nameChanged.getValue(), (Object) false) && Intrinsics.areEqual(this.defaultChanged.getValue(), (Object) true) ? ProductChangeStatus.SET_PRODUCT_DEFAULT : ProductChangeStatus.NO_CHANGE;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final MutableLiveData getDefault() {
        return this.defaultToggle;
    }

    public final MediatorLiveData getButtonLabel() {
        return this.buttonLabel;
    }

    public final MediatorLiveData getSaveEnabled() {
        return this.saveEnabled;
    }

    public final MutableLiveData getAutoRenewHidden() {
        return this.autoRenewHidden;
    }

    /**
     * A null toggle counts as false. defaultChanged becomes true when the old value equals
     * initialDefault, since the new value then differs. Example: with initial true, toggling
     * true→false gives true, and toggling back gives false.
     */
    public final void toggleDefault() {
        Boolean bool = (Boolean) this.defaultToggle.getValue();
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        boolean booleanValue = bool.booleanValue();
        this.defaultToggle.setValue(Boolean.valueOf(!booleanValue));
        this.defaultChanged.setValue(Boolean.valueOf(Intrinsics.areEqual((Object) this.initialDefault, (Object) booleanValue)));
    }

    /**
     * All three action setters reject null, so the no-op defaults are replaced only by real
     * functions.
     */
    public final void setOnDismissAction(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.onDismissAction = action;
    }

    public final void setOnCancelAction(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.onCancelAction = action;
    }

    public final void setOnSaveAction(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.onSaveAction = action;
    }
}
