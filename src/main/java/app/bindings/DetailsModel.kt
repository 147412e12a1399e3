package app.bindings

import androidx.lifecycle.ViewModel

/**
 * The upgrade-device flow's shared model. UpgradeDeviceFragment owns it; each step reaches it two
 * parents up and hands it to its own view model as the host.
 */
class DetailsModel : ViewModel(), UpgradeDeviceViewModelInterface {

    /** Set when a step let go of its sources; the step loads again when it is shown next. */
    override var retryPending: Boolean? = null

    /** A step's load is running, so no earlier retry pends any more. */
    override fun load() {
        retryPending = false
    }

    /** The host binds nothing of a step's; a step's sources are dropped in unsubscribe. */
    override fun unbind() {
    }

    override fun unsubscribe() {
        retryPending = true
    }
}
