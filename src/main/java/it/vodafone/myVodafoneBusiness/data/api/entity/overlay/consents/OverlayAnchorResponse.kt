/*
 * Holds an id, an action URL and a parameters map, all nullable and without defaults, so every
 * constructor call must pass all three.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents

import androidx.annotation.Keep

import java.util.HashMap

@Keep
data class OverlayAnchorResponse (
    val id:String?,
    val actionUrl: String?,
    val parameters:HashMap<String,OverlayParametersContent>?
        )
