package app.dashboard4;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dashboard.DashboardCard;
import app.dashboard.DashboardWidget;
import app.dashboard.Visibility;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class to notify nested items when they become (in)visible to the user.
 */
public final class DashboardVisibilityTracker extends DashboardLayoutHelper {
    /**
     * Adapter positions currently treated as visible. A position appears at most once, because
     * updateVisibleItems only adds positions that are absent.
     */
    private final ArrayList visibleItems;

    public DashboardVisibilityTracker(DashboardWidget dashboardInterface,
            LinearLayoutManager linearLayoutManager) {
        super(dashboardInterface, linearLayoutManager);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardInterface, "dashboardInterface");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayoutManager, "linearLayoutManager");
        this.visibleItems = new ArrayList();
    }

    public static final void dispatchVisibility(DashboardVisibilityTracker tracker, int position,
            Visibility visibility) {
        tracker.notifyItemVisibility(position, visibility);
    }

    /**
     * Passes the visibility change to the card shown at the given adapter position.
     */
    private void notifyItemVisibility(int position, Visibility visibility) {
        if (position >= this.getItemTotal() && this.getFooterItems().size() > position - this.getItemTotal()) {
            ((DashboardCard) this.getFooterItems().get(position - this.getItemTotal())).setVisibility(
                    this.findSectionView(position), visibility);
        }
    }

    /**
     * Returns the cached list itself, so changes made by callers affect later diffs.
     */
    public final ArrayList getVisibleItems() {
        return this.visibleItems;
    }

    /**
     * Determine the visible views and calls the necessary delegates to perform the visibility callbacks.
     */
    public final void refreshVisibleItems() {
        int firstVisiblePosition = this.getLayoutManager().findFirstVisibleItemPosition();
        int lastVisiblePosition = this.getLayoutManager().findLastVisibleItemPosition();
        // -1 from either end means there is no range, so the cache is left untouched and no
        // notifications are sent.
        if (firstVisiblePosition == -1 || lastVisiblePosition == -1) {
            return;
        }

        this.updateVisibleItems(kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(firstVisiblePosition, lastVisiblePosition)));
    }

    /**
     * Clears all current visible items, notifying each of them as invisible.
     */
    public final void clearVisibleItems() {
        this.updateVisibleItems(kotlin.collections.CollectionsKt.emptyList());
    }

    public final void onScrolled() {
        this.refreshVisibleItems();
    }

    /**
     * Updates the cached <code>visibleItems</code> - removing any items that are no longer visible, and notifying newly visible items.
     */
    public final void updateVisibleItems(List _visibleItems) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_visibleItems, "visibleItems");
        // Stale positions are notified INVISIBLE before new ones are notified VISIBLE.
        kotlin.collections.CollectionsKt.removeAll(this.visibleItems, new VisibleItemFilter(_visibleItems, this));
        for (Object item : _visibleItems) {
            int i = ((Number) item).intValue();
            // A position repeated in the input yields a single entry and a single VISIBLE call.
            if (!this.getVisibleItems().contains(i)) {
                this.getVisibleItems().add(i);
                this.notifyItemVisibility(i, Visibility.VISIBLE);
            }
        }
    }

}
