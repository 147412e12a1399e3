package app.dashboard4

import app.dashboard3.ProgressStatus

/**
 * An "everything is OK" check as the dashboard header shows it: a chip with the check's icon,
 * faded by the check's status (DashboardBinder.bindChipList).
 */
class EioItem(val icon: String, val status: ProgressStatus)
