/*
 * Holds the state of a privacy settings screen as LiveData. Two switch values are written through
 * the two Function1 listeners and merged into combinedState, which is true while either switch is
 * on. The expanded flag, flipped by toggleExpanded, drives two derived texts: phoneCallsText,
 * built from HTML in the first info section of permissionsModel (full text when expanded, brief
 * text when collapsed), and contactMethodsText, a localized label for each state. The derived
 * values are recomputed only when a source emits while the mediator is observed, and
 * permissionsModel is not a source, so it must be set before expanded emits or the text stays
 * stale.
 */
package app.privacy;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.localization.LocalizedStrings;

import com.lorrania.mva10.framework.privacysettings.models.InfoSection;
import com.lorrania.mva10.framework.privacysettings.models.PrivacySettingsPermissionsModel;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import resources.AddonConstants;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacySettingsViewModel extends ViewModel {
    /**
     * Starts as false, so the first observation yields the collapsed texts and the first toggle
     * sets it to true.
     */
    private final MutableLiveData<Boolean> expanded;
    /**
     * Neither switch has an initial value, so combinedState emits nothing until one of them is
     * set.
     */
    private final MutableLiveData<Boolean> contactMethodsSwitch;
    private final MutableLiveData<Boolean> phoneCallsSwitch;
    private final MediatorLiveData<Boolean> combinedState;
    /**
     * Read only when expanded emits; setting a new model alone does not refresh phoneCallsText.
     */
    private final MutableLiveData<PrivacySettingsPermissionsModel> permissionsModel;
    private final MediatorLiveData<CharSequence> phoneCallsText;
    private final MediatorLiveData<String> contactMethodsText;
    /**
     * Each listener writes the boolean it receives into its switch with setValue, so it has to be
     * invoked on the main thread.
     */
    private final Function1<Boolean, Unit> phoneCallsListener;
    private final Function1<Boolean, Unit> contactMethodsListener;

    public PrivacySettingsViewModel() {
        MutableLiveData<PrivacySettingsPermissionsModel> mutableLiveData = new MutableLiveData<>();
        this.permissionsModel = mutableLiveData;
        this.expanded = new MutableLiveData<>(false);
        this.contactMethodsSwitch = new MutableLiveData<>();
        this.phoneCallsSwitch = new MutableLiveData<>();

        final class ContactMethodsListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
            ContactMethodsListener() {
                super(1);
            }

            public final void onValue(boolean z) {
                PrivacySettingsViewModel.this.getContactMethodsSwitch().setValue(z);
            }

            @Override
            public Unit invoke(Boolean bool) {
                // Unboxes the argument, so passing a null Boolean throws a NullPointerException.
                onValue(bool.booleanValue());
                return Unit.INSTANCE;
            }
        }
        this.contactMethodsListener = new ContactMethodsListener();

        final class PhoneCallsListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
            PhoneCallsListener() {
                super(1);
            }

            public final void onValue(boolean z) {
                PrivacySettingsViewModel.this.getPhoneCallsSwitch().setValue(z);
            }

            @Override
            public Unit invoke(Boolean bool) {
                onValue(bool.booleanValue());
                return Unit.INSTANCE;
            }
        }
        this.phoneCallsListener = new PhoneCallsListener();

        // True while either of the two switches is on
        final MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();
        // Keep the last value of each switch for the OR, and both start as false. For example,
        // contact emits true and combined becomes true; phone then emits false and combined stays
        // true || false = true.
        final BooleanRef contactMethodsListStatus = new BooleanRef();
        final BooleanRef phoneCallsListStatus = new BooleanRef();
        mediatorLiveData.addSource(getContactMethodsSwitch(), obj -> onContactMethodsStateChanged(contactMethodsListStatus, mediatorLiveData, phoneCallsListStatus, (Boolean) obj));
        mediatorLiveData.addSource(getPhoneCallsSwitch(), obj -> onPhoneCallsStateChanged(phoneCallsListStatus, mediatorLiveData, contactMethodsListStatus, (Boolean) obj));
        this.combinedState = mediatorLiveData;
        final MediatorLiveData<CharSequence> mediatorLiveData2 = new MediatorLiveData<>();
        // Runs as soon as phoneCallsText gains an active observer, because expanded already holds
        // false; that first run computes the brief text.
        mediatorLiveData2.addSource(getExpanded(), obj -> updatePhoneCallsText(mediatorLiveData2, this, (Boolean) obj));
        this.phoneCallsText = mediatorLiveData2;
        final MediatorLiveData<String> mediatorLiveData3 = new MediatorLiveData<>();
        // The same rule applies here: the collapsed label is set as soon as the text is first
        // observed.
        mediatorLiveData3.addSource(getExpanded(), obj -> updateContactMethodsText(mediatorLiveData3, (Boolean) obj));
        this.contactMethodsText = mediatorLiveData3;
    }

    private static final void updatePhoneCallsText(MediatorLiveData mediatorLiveData, PrivacySettingsViewModel privacySettingsViewModel, Boolean bool) {
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(privacySettingsViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        Spanned spanned2 = null;
        // True selects the full HTML description of the first section, false the brief one.
        if (bool.booleanValue()) {
            PrivacySettingsPermissionsModel model = privacySettingsViewModel.permissionsModel.getValue();
            if (model != null) {
                List<InfoSection> sections = model.getInfoSection();
                if (sections != null && !sections.isEmpty()) {
                    // Only the first section is read, and an empty section list leaves the text null.
                    InfoSection infoSection = sections.get(0);
                    if (infoSection != null) {
                        String text = infoSection.getFullHTMLDesc();
                        if (text != null) {
                            // A flag of 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
                            spanned2 = HtmlCompat.fromHtml(text, 0);
                        }
                    }
                }
            }
        } else {
            PrivacySettingsPermissionsModel model = privacySettingsViewModel.permissionsModel.getValue();
            if (model != null) {
                List<InfoSection> sections = model.getInfoSection();
                if (sections != null && !sections.isEmpty()) {
                    InfoSection infoSection = sections.get(0);
                    if (infoSection != null) {
                        String text = infoSection.getBriefHTMLDesc();
                        if (text != null) {
                            spanned2 = HtmlCompat.fromHtml(text, 0);
                        }
                    }
                }
            }
        }
        // Null is also posted when the model, its section list, the first section or its text is
        // missing, which clears any earlier text.
        mediatorLiveData.setValue(spanned2);
    }

    private static final void updateContactMethodsText(MediatorLiveData mediatorLiveData, Boolean bool) {
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Looks up the localized label for the expanded or the collapsed state.
        mediatorLiveData.setValue(bool.booleanValue()
                ? LocalizedStrings.getStringById$default(LocalizedStrings.instance, Integer.valueOf(AddonConstants.expandedStateText), null, 2, null)
                : LocalizedStrings.getStringById$default(LocalizedStrings.instance, Integer.valueOf(AddonConstants.collapsedStateText), null, 2, null));
    }

    private static final void onPhoneCallsStateChanged(BooleanRef phoneCallsStatus, MediatorLiveData mediatorLiveData, BooleanRef contactMethodsStatus, Boolean bool) {
        Intrinsics.checkNotNullParameter(phoneCallsStatus, "$phoneCallsListStatus");
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(contactMethodsStatus, "$contactMethodsListStatus");
        Intrinsics.checkNotNullExpressionValue(bool, "phoneCallsListState");
        // Stored first so that a later contact-methods change ORs against this value.
        phoneCallsStatus.element = bool.booleanValue();
        // The result is the OR of the stored contact value and the new phone value.
        mediatorLiveData.setValue(Boolean.valueOf(contactMethodsStatus.element || bool.booleanValue()));
    }

    private static final void onContactMethodsStateChanged(BooleanRef contactMethodsStatus, MediatorLiveData mediatorLiveData, BooleanRef phoneCallsStatus, Boolean bool) {
        Intrinsics.checkNotNullParameter(contactMethodsStatus, "$contactMethodsListStatus");
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(phoneCallsStatus, "$phoneCallsListStatus");
        Intrinsics.checkNotNullExpressionValue(bool, "contactMethodsListState");
        contactMethodsStatus.element = bool.booleanValue();
        // Mirrors the phone handler with the roles swapped, so either switch alone being true
        // keeps the combined state true.
        mediatorLiveData.setValue(Boolean.valueOf(contactMethodsStatus.element || phoneCallsStatus.element));
    }

    public final MutableLiveData<PrivacySettingsPermissionsModel> getPermissionsModel() {
        return this.permissionsModel;
    }

    public final MutableLiveData<Boolean> getExpanded() {
        return this.expanded;
    }

    public final MutableLiveData<Boolean> getPhoneCallsSwitch() {
        return this.phoneCallsSwitch;
    }

    public final MediatorLiveData<CharSequence> getPhoneCallsText() {
        return this.phoneCallsText;
    }

    public final MediatorLiveData<String> getContactMethodsText() {
        return this.contactMethodsText;
    }

    public final MutableLiveData<Boolean> getContactMethodsSwitch() {
        return this.contactMethodsSwitch;
    }

    public final Function1<Boolean, Unit> getPhoneCallsListener() {
        return this.phoneCallsListener;
    }

    public final Function1<Boolean, Unit> getContactMethodsListener() {
        return this.contactMethodsListener;
    }

    public final MediatorLiveData<Boolean> getCombinedState() {
        return this.combinedState;
    }

    public final void toggleExpanded() {
        // areEqual against TRUE treats null as false, so false or null becomes true and true
        // becomes false.
        this.expanded.setValue(Boolean.valueOf(!Intrinsics.areEqual(this.expanded.getValue(), Boolean.TRUE)));
    }
}
