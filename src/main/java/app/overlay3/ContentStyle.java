package app.overlay3;

/** Theme variants for overlay dialogs. */
public enum ContentStyle {
    /**
     * Every constant needs a case in DialogStyles.applyContentStyle, which throws otherwise.
     */
    LIGHT_CONTENT_STYLE,
    DARK_CONTENT_STYLE
}
