/*
 * Load states that drive the shimmer and empty-view flags.
 */
package app.appointments;

public enum ListState {
    SHIMMERING,
    EMPTY,
    SUCCESS,
    FAILURE,
}
