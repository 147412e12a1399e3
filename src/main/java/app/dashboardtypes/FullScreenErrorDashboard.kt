package app.dashboardtypes

import app.dashboard.DashboardWidget

/**
 * A dashboard that stands for a full-screen error: the list does not scroll and is rebound even
 * while loading (DashboardBinder.bindDashboardList).
 */
interface FullScreenErrorDashboard : DashboardWidget
