package consent

import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayParameters
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayParametersContent

/**
 * Builds the overlay parameters that OverlayModel saves for a session once the consents overlay
 * has been shown or put off: one entry under the consents overlay's id.
 */
object ConsentStrategy {

    private const val CONSENTS_OVERLAY_ID = "consensi_opposizioni"

    @JvmStatic
    fun createOverlayParameters(count: Int, delayed: Boolean): OverlayParameters =
        createDelayedOverlayParameters(count, delayed, null)

    /** The time the overlay was put off, in milliseconds, becomes the entry's lastTimeViewed. */
    @JvmStatic
    fun createDelayedOverlayParameters(count: Int, delayed: Boolean, timestamp: Long?): OverlayParameters =
        OverlayParameters(hashMapOf(CONSENTS_OVERLAY_ID to OverlayParametersContent(count, delayed, timestamp?.toString())))
}
