package app.ui.shared

/**
 * The add-ons source the framework's host builds into AddOnsConfigHolder; the add-on screens load
 * through it.
 */
interface AddonService {
    suspend fun loadAddOn(addOnId: String): AddOnUpdate
}
