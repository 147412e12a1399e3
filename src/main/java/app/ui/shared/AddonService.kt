package app.ui.shared

import app.payment.viewmodel.TimelineItem2

/**
 * The add-ons source the framework's host builds into AddOnsConfigHolder; the add-on screens load
 * through it.
 */
interface AddonService {
    suspend fun loadAddOn(addOnId: String): AddOnUpdate

    /** The add-ons the ObreVia screen lists, the one it shows preselected, and its timeline. */
    suspend fun getAddOns(): List<AddOnItem>
    suspend fun getPreselectedAddon(): AddOnItem?
    suspend fun getTimelineData(): TimelineItem2
}
