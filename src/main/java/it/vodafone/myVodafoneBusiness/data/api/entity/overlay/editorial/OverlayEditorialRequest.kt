/*
 * Carries a non-null list of strings with no default, so callers must always supply one.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial

import androidx.annotation.Keep

@Keep
data class OverlayEditorialRequest(
    val editorialRequest: List<String>
)
