/*
 * Wraps the nullable list of dashboard sections that makes up the screen state. copy builds a new
 * instance from the given list only, and equality and hashing both delegate to that list, with a
 * null list hashing to 0.
 */
package app.dashboard.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardScreenUiState {
    private List dashboardSectionList;

    public DashboardScreenUiState(List list) {
        this.dashboardSectionList = list;
    }

    public final DashboardScreenUiState copy(List list) {
        return new DashboardScreenUiState(list);
    }

    public final List<DashboardSectionUiState> getDashboardSectionList() {
        return this.dashboardSectionList;
    }

    public int hashCode() {
        List list = this.dashboardSectionList;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    public String toString() {
        return "DashboardScreenUiState(dashboardSectionList=" + this.dashboardSectionList + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two states are equal when both lists are null or are equal as lists, element by element.
        return (obj instanceof DashboardScreenUiState) && Intrinsics.areEqual(this.dashboardSectionList, ((DashboardScreenUiState) obj).dashboardSectionList);
    }
}
