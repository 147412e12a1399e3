/*
 * Holds one list of overlay entries; spacers, buttons and cards all extend the open AOverlayModel
 * base, so a single list can mix them in order.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial

class OverlayEditorialRvModel {

    var list : List<AOverlayModel> = ArrayList()

    open class AOverlayModel

    /**
     * A spacer defaults to 32 when no size is given.
     */
    data class SpaceModel(val sizeDp : Int = 32) : AOverlayModel()

    data class ButtonModel(val actionURL: String?, val backgroundColor: String?, val fontColor: String?, val label: String?) : AOverlayModel()

    data class CardModel(val longDescription: String?, val shortDescription: String?, val title: String?) : AOverlayModel()
}
