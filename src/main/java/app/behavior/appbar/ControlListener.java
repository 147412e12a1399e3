/*
 * Callbacks that take AppBarPullBehavior pull directions and pull states, plus a float zoom value.
 */
package app.behavior.appbar;

public interface ControlListener {
    void onColorSelected(AppBarPullBehavior.PullDirection direction);

    void onItemSelected(AppBarPullBehavior.PullState state);

    void onItemDeselected(AppBarPullBehavior.PullState state);

    void onZoomChanged(float zoom);
}
