package app.consent.options;

/**
 * The consent options that SettingsStore hands out (it holds none, so it returns null).
 */
public final class ConsentOptions {
}
