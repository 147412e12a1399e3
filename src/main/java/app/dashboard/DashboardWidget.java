/*
 * Contract for a dashboard widget covering its items, headers, footers, row count, refresh
 * interval, load tracker and action callback; WidgetDefaults supplies a null default item list.
 */
package app.dashboard;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import result.LoadState;

public interface DashboardWidget {
    List getItems();

    long getRowCount();

    boolean isExpanded();

    List getHeaders();

    Function1 getActions();

    List getFooters();

    LoadState getTracker();

    long getUpdateInterval();

    Boolean isEnabledFor(View view);

    abstract class WidgetDefaults {
        public static List getDefaultItems(DashboardWidget widget) {
            Intrinsics.checkNotNullParameter(widget, "this");
            return null;
        }
    }
}
