package app.overlay3;

/** Kinds of overlay dialog. */
public enum OverlayType {
    /**
     * Every constant needs a case in OverlayState.getStyleRes, which throws otherwise.
     */
    FULL_OVERLAY,
    BIRTHDAY_OVERLAY,
    UPGRADE_OVERLAY
}
