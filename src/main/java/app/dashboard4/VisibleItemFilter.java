/*
 * Predicate for removeAll in DashboardVisibilityTracker.updateVisibleItems: it keeps cached
 * positions still in the new list and, before returning true to remove one, reports it INVISIBLE.
 */
package app.dashboard4;

import app.dashboard.Visibility;

import java.util.List;

final class VisibleItemFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final List visibleItems;
    final DashboardVisibilityTracker tracker;

    VisibleItemFilter(List visibleItems, DashboardVisibilityTracker tracker) {
        super(1);
        this.visibleItems = visibleItems;
        this.tracker = tracker;
    }

    public final Boolean hideIfNotVisible(int i) {
        if (visibleItems.contains(i)) {
            return false;
        } else {
            DashboardVisibilityTracker.dispatchVisibility(tracker, i, Visibility.INVISIBLE);
            return true;
        }
    }

    @Override
    public Object invoke(Object item) {
        // Elements arrive boxed; Number.intValue unboxes them before the check.
        return this.hideIfNotVisible(((Number) item).intValue());
    }
}
