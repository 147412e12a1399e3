/*
 * Lists two section orientations, and each string value equals its own constant name.
 */
package it.vodafone.myVodafoneBusiness.ui.adapter.dashboard

import androidx.annotation.Keep

@Keep
enum class DashboardSectionOrientation(val value: String) {
	VERTICAL("VERTICAL"),
	HORIZONTAL("HORIZONTAL")
}
