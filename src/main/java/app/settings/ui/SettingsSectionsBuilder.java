/*
 * Supplies the settings screen configuration. invoke returns a SettingsConfiguration whose data
 * supplier rebuilds the section list each time it runs. Which sections appear depends on
 * AccessModel availability and on a login flag captured at construction. Each item builder records
 * its label in the shared labels list, which buildSections clears first and then sends to
 * analytics. Every item is a custom-type sub item shown by a SettingsSubItemView, and that view's
 * click handler switches on the id string passed to it.
 */
package app.settings.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.fingerprint.FingerprintAvailability;
import app.localization.LocalizedStrings;
import app.model.AccessModel;

import analytics.AnalyticsTracker;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settings2.SettingsConfiguration;
import settings2.SettingsConfigurationItem;
import settings2.SettingsItemType;
import settings2.SettingsConfigurationRoot;
import settings2.SettingsSubItem;

public final class SettingsSectionsBuilder implements Function0 {
    private final FragmentActivity activity;
    private final List labels;
    private final MutableLiveData consentFlag;
    private final MutableLiveData userFlag;

    public SettingsSectionsBuilder(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Login state is read once here, so builds from this instance only see later logins or
        // logouts if this value is updated.
        this.userFlag = new MutableLiveData(Boolean.valueOf(UserModel.INSTANCE.isLogged()));
        // Holds whether fingerprint hardware is detected, read once at construction.
        this.consentFlag = new MutableLiveData(Boolean.valueOf(FingerprintAvailability.getInstance().isHardwareDetected()));


        // Every item builder appends its label here, in build order, and the list is handed to
        // analytics. It is cleared at the start of each build.
        this.labels = new ArrayList();
    }

    /**
     * Static bridge that lets the SectionsSupplier inside invoke reach the private buildSections.
     */
    public static final SettingsConfigurationRoot buildSectionsOf(SettingsSectionsBuilder builder) {
        return builder.buildSections();
    }

    private final SettingsConfigurationItem buildAccountSection() {
        List list = new ArrayList();
        list.add(buildAccountItem());
        String title = this.activity.getString(R.string.settings_account_title);
        // A one-item section. It uses the same 10 and null arguments as every other section built
        // here.
        return new SettingsConfigurationItem(title, null, list, null, 10, null);
    }

    private final SettingsSubItem buildAccountItem() {
        String label = this.activity.getString(R.string.settings_label_manage_account);
        Intrinsics.checkNotNullExpressionValue(label, "activity.getString(R.str…ngs_label_manage_account)");
        // The label is recorded as the item is built, so the analytics label order follows build
        // order.
        this.labels.add(label);
        return new SettingsSubItem(
                "settings_account_sub_item_id",
                SettingsItemType.CUSTOM_TYPE,
                new SettingsSubItemView(
                        activity,
                        label,
                        LocalizedStrings.getString$default(LocalizedStrings.instance, "settings_account_sub_item_id", null, 2, null))
        );
    }

    /**
     * Terms comes before consents. This order sets both the on-screen order and the order of
     * labels sent to analytics.
     */
    private final SettingsConfigurationItem buildInfoSection() {
        List list = new ArrayList<>();
        list.add(buildTermsItem());
        list.add(buildConsentsItem());
        String title = this.activity.getString(R.string.settings_info_title);
        return new SettingsConfigurationItem(title, null, list, null, 10, null);
    }

    private final SettingsSubItem buildConsentsItem() {
        String label = this.activity.getString(R.string.settings_label_consents_privacy);
        Intrinsics.checkNotNullExpressionValue(label, "activity.getString(R.str…s_label_consents_privacy)");
        this.labels.add(label);
        return new SettingsSubItem(
                "settings_consents_privacy_sub_item_id",
                SettingsItemType.CUSTOM_TYPE,
                new SettingsSubItemView(this.activity, label,
                        LocalizedStrings.getString$default(LocalizedStrings.instance, "settings_consents_privacy_sub_item_id", null, 2, null)));
    }

    private final SettingsConfigurationItem buildGeneralSection() {
        List list = new ArrayList();
        // areEqual with true is null-safe, so an unset value counts as logged out and the section
        // stays empty.
        if (Intrinsics.areEqual(this.userFlag.getValue(), true)) {
            list.add(buildVoteAppItem());
        }
        String title = this.activity.getString(R.string.settings_general_title);
        return new SettingsConfigurationItem(title, null, list, null, 10, null);
    }

    private final SettingsSubItem buildIxneBexItem() {
        String label = this.activity.getString(R.string.settings_label_net_perform);
        Intrinsics.checkNotNullExpressionValue(label, "activity.getString(R.str…ttings_label_net_perform)");
        this.labels.add(label);
        return new SettingsSubItem(
                "settings_net_perform_sub_item_id",
                SettingsItemType.CUSTOM_TYPE,
                new SettingsSubItemView(this.activity, label,
                        LocalizedStrings.getString$default(LocalizedStrings.instance, "settings_net_perform_sub_item_id", null, 2, null)));
    }

    /**
     * The only section used when access is unavailable. It holds the item whose tap opens the
     * speedtest deep link.
     */
    private final SettingsConfigurationItem buildOthersSection() {
        List list = new ArrayList<>();
        list.add(buildIxneBexItem());
        String title = this.activity.getString(R.string.settings_others_title);
        return new SettingsConfigurationItem(title, null, list, null, 10, null);
    }

    /**
     * For example, access available and logged in gives the account, info and general sections,
     * with labels manage account, terms, consents and app vote. Access available but logged out
     * gives only info, with terms and consents. Access unavailable gives only others, with net
     * perform, and fires the first-launch event instead.
     */
    private final SettingsConfigurationRoot buildSections() {
        // The same list instance is reused on every call, so clearing it first keeps labels from
        // piling up across rebuilds.
        this.labels.clear();
        List list = new ArrayList();
        if (AccessModel.getInstance().isAvailable()) {
            if (Intrinsics.areEqual(this.userFlag.getValue(), (Boolean)true)) {
                list.add(this.buildAccountSection());
            }

            list.add(this.buildInfoSection());
            if (Intrinsics.areEqual(this.userFlag.getValue(), true)) {
                list.add(this.buildGeneralSection());
            }

            // Called after all item builders in this branch have run, so the list holds every
            // label of this build.
            AnalyticsTracker.trackSettingsMenuTabs(labels);
        } else {
            list.add(this.buildOthersSection());
            AnalyticsTracker.trackSettingsFirstLaunch(labels);
        }

        return new SettingsConfigurationRoot(list);
    }

    private final SettingsSubItem buildTermsItem() {
        String label = this.activity.getString(R.string.settings_label_terms_and_cond);
        Intrinsics.checkNotNullExpressionValue(label, "activity.getString(R.str…ngs_label_terms_and_cond)");
        this.labels.add(label);
        return new SettingsSubItem(
                "settings_terms_conds_sub_item_id",
                SettingsItemType.CUSTOM_TYPE,
                new SettingsSubItemView(
                        activity,
                        label,
                        LocalizedStrings.getString$default(LocalizedStrings.instance, "settings_terms_conds_sub_item_id", null, 2, null))
        );

    }

    private final SettingsSubItem buildVoteAppItem() {
        String label = this.activity.getString(R.string.settings_label_app_vote);
        Intrinsics.checkNotNullExpressionValue(label, "activity.getString(R.str….settings_label_app_vote)");
        this.labels.add(label);
        return new SettingsSubItem(
                "settings_vote_app_sub_item_id",
                SettingsItemType.CUSTOM_TYPE,
                new SettingsSubItemView(this.activity, label,
                        LocalizedStrings.getString$default(LocalizedStrings.instance, "settings_vote_app_sub_item_id", null, 2, null)));
    }

    /**
     * Returns a configuration whose data is computed on demand. Each time the supplier runs, the
     * sections are rebuilt and analytics fires again.
     */
    @Override
    public SettingsConfiguration invoke() {
        // This local class captures the enclosing builder, so the configuration keeps a reference
        // to the builder and to its activity.
        final class SectionsSupplier extends Lambda implements Function0 {
            SectionsSupplier() {
                super(0);
            }
            @Override
            public final SettingsConfigurationRoot invoke() {
                return SettingsSectionsBuilder.buildSectionsOf(SettingsSectionsBuilder.this);
            }
        }

        return new SettingsConfiguration.Builder().setSettingsConfigurationData(new SectionsSupplier()).build();

    }
}
