/*
 * Single shared instance, INSTANCE, from which the consent view models fetch privacy settings and
 * consent options.
 */
package app.consent.ui;

import app.consent.options.ConsentOptions;

public final class SettingsStore {

    public static final SettingsStore INSTANCE = new SettingsStore();

    private SettingsStore() { }

    public final PrivacySettingsModel getPrivacySettings() {
        return null;
    }

    public final ConsentOptions getConsentOptions() {
        return null;
    }
}
