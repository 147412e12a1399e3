/*
 * Holds a count, a delayed flag and a last-viewed time kept as text, each defaulted, so a
 * no-argument instance is possible.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents

import androidx.annotation.Keep

@Keep
data class OverlayParametersContent (
    var count: Int = 0, var delayed: Boolean = false, var lastTimeViewed: String? = null
)
