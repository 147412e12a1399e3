/*
 * Base class that copies a DashboardWidget's footers, headers and items into three lists and two
 * counts, then finds their views through a LinearLayoutManager. The constructor runs refresh once,
 * and later refresh calls rebuild the same state in place. The lookups assume one row per footer
 * starting at position 0, then the header row at position itemCount holding up to four cards, and
 * the items from position itemTotal onward.
 */
package app.dashboard4;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dashboard.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

import resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public abstract class DashboardLayoutHelper {
    /**
     * Header cards, all shown inside the single header row.
     */
    private ArrayList cardItems;
    /**
     * Widget items; DashboardScrollTracker maps item i to adapter position itemTotal + i.
     */
    private ArrayList footerItems;
    /**
     * Number of footers, which is also the adapter position of the header row.
     */
    private int itemCount;
    /**
     * itemCount plus one when headers exist; the first position after the header row.
     */
    private int itemTotal;
    private final LinearLayoutManager layoutManager;
    /**
     * Widget footers, where each index is used directly as the adapter position; the reference is
     * final but refresh empties and refills the list.
     */
    private final ArrayList sectionItems;

    public DashboardLayoutHelper(DashboardWidget dashboardInterface, LinearLayoutManager linearLayoutManager) {
        Intrinsics.checkNotNullParameter(dashboardInterface, "dashboardInterface");
        Intrinsics.checkNotNullParameter(linearLayoutManager, "linearLayoutManager");
        this.layoutManager = linearLayoutManager;
        this.sectionItems = new ArrayList();
        this.cardItems = new ArrayList();
        this.footerItems = new ArrayList();
        refresh(dashboardInterface);
    }

    public final ArrayList getFooterItems() {
        return this.footerItems;
    }

    public final int getItemTotal() {
        return this.itemTotal;
    }

    public final LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final ArrayList getCardItems() {
        return this.cardItems;
    }

    // maps a card index to its container in the header row
    public final View findCardView(int index) {
        Integer num;
        ViewGroup viewGroup;
        // Boxing and unboxing leaves the index unchanged.
        int intValue = Integer.valueOf(index).intValue();
        if (intValue == 0) {
            num = Integer.valueOf(ViewIds.firstCardContainer);
        }
        else if (intValue == 1) {
            num = Integer.valueOf(ViewIds.secondCardContainer);
        }
        else if (intValue == 2) {
            num = Integer.valueOf(ViewIds.thirdCardContainer);
        }
        else {
            // Only indexes 0 to 3 have containers; any other index, including a negative one,
            // returns null.
            num = intValue != 3 ? null : Integer.valueOf(ViewIds.fourthCardContainer);
        }
        if (num == null) {
            return null;
        }
        int containerId = num.intValue();
        LinearLayoutManager layoutManager = getLayoutManager();
        int position = this.itemCount;
        // Null when the header row is not laid out, for example when it is scrolled off screen, so
        // callers must handle null.
        View row = layoutManager.findViewByPosition(position);
        if (row == null || (viewGroup = (ViewGroup) row.findViewById(containerId)) == null) {
            return null;
        }
        // The card is the container's first child; an empty container makes getChildAt return
        // null.
        return viewGroup.getChildAt(0);
    }

    public final ArrayList getSectionItems() {
        return this.sectionItems;
    }

    public final View findSectionView(int index) {
        ViewGroup viewGroup;
        View row = this.layoutManager.findViewByPosition(index);
        // Same lookup as findCardView, but with the single section container id at the given
        // adapter position.
        if (row == null || (viewGroup = (ViewGroup) row.findViewById(ViewIds.sectionContainer)) == null) {
            return null;
        }
        return viewGroup.getChildAt(0);
    }

    public final void refresh(DashboardWidget dashboardWidget) {
        Intrinsics.checkNotNullParameter(dashboardWidget, "dashboardInterface");
        // Each list is cleared before it is filled, so repeated refreshes replace the contents
        // rather than append; a null footer list leaves sectionItems empty.
        this.sectionItems.clear();
        List footers = dashboardWidget.getFooters();
        if (footers != null) {
            getSectionItems().addAll(footers);
        }
        this.cardItems.clear();
        this.cardItems.addAll(dashboardWidget.getHeaders());
        this.footerItems.clear();
        this.footerItems.addAll(dashboardWidget.getItems());
        // Counts are taken from the same widget as the lists: 2 footers plus headers give
        // itemCount 2 and itemTotal 3.
        this.itemCount = DashboardCounts.countTasks(dashboardWidget);
        this.itemTotal = DashboardCounts.countWithHeaders(dashboardWidget);
    }
}
