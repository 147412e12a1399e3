/*
 * Static counting helpers for a DashboardWidget, which DashboardLayoutHelper uses to fix adapter
 * positions.
 */
package app.dashboard4;

import app.dashboard.DashboardWidget;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class DashboardCounts {
    public static final int countWithHeaders(DashboardWidget dashboardWidget) {
        Intrinsics.checkNotNullParameter(dashboardWidget, "dashboardInterface");
        // Adds one for the header row only when headers exist: 3 footers with headers give 4, and
        // without headers they give 3.
        return (dashboardWidget.getHeaders().isEmpty() ^ true ? 1 : 0) + countTasks(dashboardWidget);
    }

    public static final int countTasks(DashboardWidget dashboardWidget) {
        Intrinsics.checkNotNullParameter(dashboardWidget, "dashboardInterface");
        List footers = dashboardWidget.getFooters();
        // A null footer list counts as zero rather than failing.
        return footers == null ? 0 : footers.size();
    }
}
