/*
 * Two-state visibility passed to the card visibility callbacks.
 */
package app.dashboard;

public enum Visibility {
    VISIBLE,
    INVISIBLE
}
