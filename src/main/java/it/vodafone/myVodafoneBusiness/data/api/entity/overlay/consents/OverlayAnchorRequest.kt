/*
 * Wraps a nullable map from string keys to OverlayParametersContent, which starts as an empty
 * HashMap rather than null.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents

import androidx.annotation.Keep

import java.util.HashMap

@Keep
data class OverlayAnchorRequest(
    var parameters:HashMap<String,OverlayParametersContent>? = HashMap()
)
