package app.expanded

import app.dashboard.DashboardWidget

/**
 * A dashboard shown expanded: its primary row hides the refresh icon and time, and its discover
 * cards are bound expanded (DashboardAdapter).
 */
interface ExpandedDashboard : DashboardWidget
