package overlay

import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayAnchorRequest
import it.vodafone.myVodafoneBusiness.data.model.OverlayModel
import it.vodafone.myVodafoneBusiness.data.model.UserModel

/**
 * Builds the overlay anchor request from the consent parameters stored for the current user; a
 * user with none sends an empty map.
 */
object OverlayAnchorRequestFactory {

    fun create() = OverlayAnchorRequest(OverlayModel.getOverlayParamsForUser(UserModel.sessionId)?.parameters ?: HashMap())
}
