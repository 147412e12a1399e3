package app.consent.ui;

/**
 * The privacy settings that SettingsStore hands out (it holds none, so it returns null).
 */
public final class PrivacySettingsModel {
}
