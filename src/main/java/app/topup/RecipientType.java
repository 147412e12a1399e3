package app.topup;

/**
 * Enum for defining recipient types in auto TopUp setup flow
 *
 */
public enum RecipientType {
    /**
     * Mixes recipient choices with setup and edit modes for auto top-up.
     */
    MYSELF,
    SETUP_AUTO,
    EDIT_AUTO,
    SOMEONE_ELSE
}
