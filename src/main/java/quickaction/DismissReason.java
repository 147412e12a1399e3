/*
 * Why the dialog closed; OTHER is also returned when no reason was recorded.
 */
package quickaction;

public enum DismissReason {
    ON_CLOSE_ICON_CLICKED,
    ON_DIALOG_DRAGGED_TO_DISMISS,
    ON_BACK_PRESSED,
    OTHER
}
