/*
 * Adds scroll-driven behaviour for a RecyclerView dashboard. updateProgress finds a view for each
 * footer, header card and item and reports a 0 to 1 progress value to the matching DashboardCard.
 * onScrollStateChanged uses the injected OffsetSmoothScroller to snap to the first position after
 * the header row when scrolling stops with that row's top near the screen top. Both depend on the
 * lists and counts from the last refresh.
 */
package app.dashboard4;

import android.graphics.Point;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DashboardCard;
import app.dashboard.DashboardWidget;

import kotlin.collections.CollectionsKt;

import app.ext.ViewExtKt;

import resources.Dimens;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class DashboardScrollTracker extends DashboardLayoutHelper {
    private final OffsetSmoothScroller smoothScroller;

    public DashboardScrollTracker(DashboardWidget dashboardWidget, LinearLayoutManager linearLayoutManager, OffsetSmoothScroller offsetSmoothScroller) {
        super(dashboardWidget, linearLayoutManager);
        Intrinsics.checkNotNullParameter(dashboardWidget, "dashboardInterface");
        Intrinsics.checkNotNullParameter(linearLayoutManager, "linearLayoutManager");
        Intrinsics.checkNotNullParameter(offsetSmoothScroller, "smoothScroller");
        this.smoothScroller = offsetSmoothScroller;
    }

    /**
     * A null view leaves the array at zeros, so its top reads as 0.
     */
    private final int getViewTopOnScreen(View view) {
        int[] array = new int[2];
        if (view != null) {
            view.getLocationOnScreen(array);
        }
        return new Point(array[0], array[1]).y;
    }

    private final void applyProgress(RecyclerView recyclerView, View view, DashboardCard dashboardCard) {
        float progress;
        // A card whose view is not laid out still gets a call, with a null view and progress 0.
        if (view == null) {
            progress = 0.0f;
        }
        else {
            progress = computeProgress(recyclerView, view);
        }
        dashboardCard.onProgress(view, progress);
    }

    /**
     * The index is used directly as the adapter position when finding the section view.
     */
    private final void bindSection(int index, RecyclerView recyclerView, DashboardCard dashboardCard) {
        applyProgress(recyclerView, findSectionView(index), dashboardCard);
    }

    /**
     * Progress is (T + H − Y) / (h + H), clamped to 0..1, where T is the list top, H the list
     * height, Y the view top and h the view height; with T 0, H 1000, h 200, a view at Y 1000
     * gives 0, at Y 400 gives 600/1200 = 0.5, and at Y −200 gives 1.
     */
    public final float computeProgress(RecyclerView recyclerView, View view) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(view, "view");
        int height = view.getHeight();
        int screenY = ViewExtKt.getScreenY(view);
        int bottom = recyclerView.getHeight();
        return RangesKt.coerceIn((float) (ViewExtKt.getScreenY(recyclerView) + bottom - screenY) / (height + bottom), 0.0f, 1.0f);
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Snap distance in pixels, from Dimens.scrollSnapThreshold.
        float dimension = recyclerView.getContext().getResources().getDimension(Dimens.scrollSnapThreshold);
        View totalRow = getLayoutManager().findViewByPosition(getItemTotal());
        // Snaps only when idle (state 0), when the row at itemTotal is laid out, when the last
        // adapter item is not visible, and when that row's top is within the threshold.
        if (newState == 0 && totalRow != null && getLayoutManager().findLastVisibleItemPosition() != getLayoutManager().getItemCount() - 1 && isNearTop(getViewTopOnScreen(totalRow), dimension)) {
            this.smoothScroller.setTargetPosition(getItemTotal());
            getLayoutManager().startSmoothScroll(this.smoothScroller);
        }
    }

    /**
     * True for tops in (−buffer, buffer]: with buffer 24, tops 24 and −23 pass, while 25 and −24
     * do not.
     */
    public final boolean isNearTop(int viewTop, float scrollBuffer) {
        float f = (float) viewTop;
        return f <= scrollBuffer && f > (-scrollBuffer);
    }

    public final void updateProgress(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // When nothing is visible both calls return −1, so the loop body still runs once.
        int first = getLayoutManager().findFirstVisibleItemPosition();
        int last = getLayoutManager().findLastVisibleItemPosition();
        // The body never reads the position, so each visible position repeats the same full pass;
        // positions 3 to 6 visible cause four passes.
        if (first <= last) {
            while (true) {
                int next = first + 1;
                int sectionIndex = 0;
                for (Object section : getSectionItems()) {
                    int nextSectionIndex = sectionIndex + 1;
                    // Overflow guard from Kotlin's indexed iteration; the counter only turns
                    // negative after passing Integer.MAX_VALUE.
                    if (sectionIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    bindSection(sectionIndex, recyclerView, (DashboardCard) section);
                    sectionIndex = nextSectionIndex;
                }
                int cardIndex = 0;
                for (Object card : getCardItems()) {
                    int nextCardIndex = cardIndex + 1;
                    if (cardIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    DashboardCard dashboardCard = (DashboardCard) card;
                    View findCardView = findCardView(cardIndex);
                    // Header cards without a located view are skipped here, whereas footers and
                    // items still get a progress-0 call.
                    if (findCardView != null) {
                        applyProgress(recyclerView, findCardView, dashboardCard);
                    }
                    cardIndex = nextCardIndex;
                }
                int footerIndex = 0;
                for (Object footer : getFooterItems()) {
                    int nextFooterIndex = footerIndex + 1;
                    if (footerIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // Items sit after the header row, so item 0 is looked up at position
                    // itemTotal.
                    bindSection(getItemTotal() + footerIndex, recyclerView, (DashboardCard) footer);
                    footerIndex = nextFooterIndex;
                }
                if (first != last) {
                    first = next;
                }
                else {
                    return;
                }
            }
        }
    }
}
