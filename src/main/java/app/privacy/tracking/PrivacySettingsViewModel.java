/*
 * Backs a privacy settings screen with LiveData derived from a PrivacySettingsPermissionsModel and
 * an expanded flag. Setting model feeds permissionsEnabled with the model's basic permission.
 * sectionExpanded, which starts false, drives both toggleLabel, a localized expand or collapse
 * label, and infoText, the first info section's brief or full HTML description parsed into a
 * Spanned. onToggle writes into permissionToggled, toggleSectionExpanded flips the flag, and
 * requestNavigation posts a one-time event.
 */
package app.privacy.tracking;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.localization.LocalizedStrings;
import app.viewmodel2.OneTimeEvent;

import com.lorrania.mva10.framework.privacysettings.models.InfoSection;
import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile;
import com.lorrania.mva10.framework.privacysettings.models.PrivacySettingsPermissionsModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import resources.AddonConstants;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacySettingsViewModel extends ViewModel {
    /**
     * Receives a fresh OneTimeEvent(true) on each requestNavigation call.
     */
    private final MediatorLiveData navigationEvent = new MediatorLiveData();
    private MutableLiveData model = new MutableLiveData();
    private final MediatorLiveData permissionsEnabled;
    /**
     * Holds the last value passed through onToggle and starts with no value.
     */
    private MutableLiveData permissionToggled = new MutableLiveData();
    private Function1 onToggle;
    /**
     * Starts false, so the first observation shows the expand label and the brief description.
     */
    private final MutableLiveData sectionExpanded = new MutableLiveData(Boolean.FALSE);
    private final MediatorLiveData toggleLabel;
    private final MediatorLiveData infoText;

    /**
     * Copies it.getBasicPermission() from each new model into permissionsEnabled.
     */
    private static final void updatePermissionsEnabled$lambda$8$lambda$7(MediatorLiveData $this_apply, PrivacySettingsPermissionsModel it) {
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        $this_apply.setValue(it.getBasicPermission());
    }

    public PrivacySettingsViewModel() {
        // Forwards each toggle to the permissionToggled live data.
        final class ToggleListener extends Lambda implements Function1 {
            ToggleListener() {
                super(1);
            }

            /**
             * A null argument fails when it is unboxed to boolean in invoke.
             */
            public final void onToggled(boolean enabled) {
                PrivacySettingsViewModel.this.getPermissionToggled().setValue(enabled);
            }

            @Override
            public Object invoke(Object o) {
                onToggled((Boolean) o);
                // Function1 must return a value, so Unit is returned after the side effect.
                return kotlin.Unit.INSTANCE;
            }
        }
        this.onToggle = new ToggleListener();
        MediatorLiveData enabledMediator = new MediatorLiveData();
        // MediatorLiveData listens to its sources only while it has active observers, so these
        // derived values update only while they are observed.
        enabledMediator.addSource(getModel(), value -> updatePermissionsEnabled$lambda$8$lambda$7(enabledMediator, (PrivacySettingsPermissionsModel) value));
        this.permissionsEnabled = enabledMediator;
        MediatorLiveData labelMediator = new MediatorLiveData();
        labelMediator.addSource(getSectionExpanded(), value -> updateToggleLabel$lambda$11$lambda$10(labelMediator, (Boolean) value));
        this.toggleLabel = labelMediator;
        MediatorLiveData infoMediator = new MediatorLiveData();
        // infoText reads model only when sectionExpanded emits. A model set after that emission is
        // not reflected until the flag changes again.
        infoMediator.addSource(getSectionExpanded(), value -> updateInfoText$lambda$14$lambda$13(infoMediator, this, (Boolean) value));
        this.infoText = infoMediator;
    }

    private static final void updateToggleLabel$lambda$11$lambda$10(MediatorLiveData $this_apply, Boolean it) {
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Expanded shows the collapse label and collapsed shows the expand label, both looked up
        // by their AddonConstants ids.
        $this_apply.setValue(it.booleanValue() ? LocalizedStrings.getStringById$default(LocalizedStrings.INSTANCE, Integer.valueOf(AddonConstants.collapseLabel), null, 2, null) : LocalizedStrings.getStringById$default(LocalizedStrings.INSTANCE, Integer.valueOf(AddonConstants.expandLabel), null, 2, null));
    }

    private static final void updateInfoText$lambda$14$lambda$13(MediatorLiveData $this_apply, PrivacySettingsViewModel this$0, Boolean it) {
        PrivacySettingsPermissionsModel privacySettingsPermissionsModel;
        List<InfoSection> list;
        InfoSection infoSection;
        String description;
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Spanned spanned = null;
        if (it.booleanValue()) {
            privacySettingsPermissionsModel = (PrivacySettingsPermissionsModel) this$0.model.getValue();
        } else {
            privacySettingsPermissionsModel = (PrivacySettingsPermissionsModel) this$0.model.getValue();
        }
        PrivacySettingsPermissionsModel model2 = privacySettingsPermissionsModel;
        // Expanded shows the full description, collapsed the brief one.
        if (model2 == null || (list = model2.getInfoSection()) == null || list.isEmpty() || (infoSection = (InfoSection) list.get(0)) == null) {
            description = null;
        } else if (it.booleanValue()) {
            description = infoSection.getFullHTMLDesc();
        } else {
            description = infoSection.getBriefHTMLDesc();
        }
        // A missing model, a null or empty info-section list, or a null first section leaves
        // description null, and infoText is then set to null rather than left unchanged.
        if (description != null) {
            // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
            spanned = HtmlCompat.fromHtml(description, 0);
        }
        $this_apply.setValue(spanned);
    }

    public final MediatorLiveData getPermissionsEnabled() {
        return this.permissionsEnabled;
    }

    public final MediatorLiveData getInfoText() {
        return this.infoText;
    }

    public final List<PermissionProfile> getPermissionProfiles() {
        List<PermissionProfile> permissionProfiles;
        List<PermissionProfile> singlePermissions;
        PrivacySettingsPermissionsModel privacySettingsPermissionsModel = (PrivacySettingsPermissionsModel) this.model.getValue();
        // With no model or a null single-permission list, the result comes from CollectionsKt.emptyList() rather
        // than null.
        if (privacySettingsPermissionsModel == null || (singlePermissions = privacySettingsPermissionsModel.getSinglePermissions()) == null) {
            permissionProfiles = kotlin.collections.CollectionsKt.emptyList();
        } else {
            permissionProfiles = singlePermissions;
        }
        return permissionProfiles;
    }

    public final MutableLiveData getModel() {
        return this.model;
    }

    public final MediatorLiveData getToggleLabel() {
        return this.toggleLabel;
    }

    public final Function1 getOnToggle() {
        return this.onToggle;
    }

    public final MutableLiveData getSectionExpanded() {
        return this.sectionExpanded;
    }

    public final void requestNavigation() {
        this.navigationEvent.setValue(new OneTimeEvent(Boolean.TRUE));
    }

    public final void toggleSectionExpanded() {
        MutableLiveData $this$update$iv = this.sectionExpanded;
        Boolean it = (Boolean) $this$update$iv.getValue();
        // A null value stays null; otherwise false becomes true and true becomes false. Each
        // change re-runs the toggleLabel and infoText mediators.
        $this$update$iv.setValue(it == null ? null : Boolean.valueOf(!it.booleanValue()));
    }

    public final MutableLiveData getPermissionToggled() {
        return this.permissionToggled;
    }
}
