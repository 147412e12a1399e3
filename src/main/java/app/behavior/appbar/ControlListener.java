package app.behavior.appbar;

/**
 * Callbacks for pull direction, pull state and zoom changes.
 */
public interface ControlListener {
    void onColorSelected(PullBehavior.PullDirection direction);

    void onItemSelected(PullBehavior.PullState state);

    void onItemDeselected(PullBehavior.PullDirection direction);

    void onZoomChanged(float zoom);
}
