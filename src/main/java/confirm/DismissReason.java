/*
 * Reasons a confirmation dialog can close; DialogViewModel reports OTHER when no click was
 * recorded.
 */
package confirm;

public enum DismissReason {
    ON_CONFIRMATION_BUTTON_CLICKED,
    ON_CANCEL_BUTTON_CLICKED,
    ON_CLOSE_ICON_CLICKED,
    ON_DIALOG_DRAGGED_TO_DISMISS,
    ON_BACK_PRESSED,
    OTHER
}
