package app.overlay

import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial.OverlayEditorialRequest
import it.vodafone.myVodafoneBusiness.data.model.OverlayModel

/**
 * Builds the editorial request for the overlay that the last anchor named; with none, the request
 * asks for nothing.
 */
object OverlayEditorialRequestFactory {

    fun create() = OverlayEditorialRequest(listOfNotNull(OverlayModel.getOverlayId()))
}
