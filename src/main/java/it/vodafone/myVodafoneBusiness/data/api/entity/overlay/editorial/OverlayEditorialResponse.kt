/*
 * Holds a JSON-shaped list of editorial overlay items whose nested content, header gradient, main
 * card and call-to-action fields are all nullable. The conversion uses only the first item: its
 * card and each non-null call to action become rows in a list model, with a spacer at each end.
 * Helpers on the nested card and call-to-action classes copy their fields into the matching row
 * model types.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial

class OverlayEditorialResponse : ArrayList<OverlayEditorialResponse.EditorialItem>() {
    data class EditorialItem(
        val editorialContent: EditorialContent?,
        val enabled: Boolean?,
        val overlayType: String?,
        val name: String?,
        val tag: String?
    ) {
        data class EditorialContent(
            val cta: List<Cta?>?,
            val header: Header?,
            val mainCard: MainCard?
        ) {
            data class Cta(
                val actionURL: String?,
                val backgroundColor: String?,
                val fontColor: String?,
                val label: String?
            ) {
                /**
                 * Fields are passed by position, so their order must match the ButtonModel
                 * constructor.
                 */
                fun toButtonModel(): OverlayEditorialRvModel.ButtonModel {
                    return OverlayEditorialRvModel.ButtonModel(
                        actionURL,
                        backgroundColor,
                        fontColor,
                        label
                    )
                }
            }

            data class Header(
                val backgroundGradient: BackgroundGradient?,
                val backgroundImage: String?
            ) {
                data class BackgroundGradient(
                    val colors: List<Color?>?,
                    val direction: String?
                ) {
                    data class Color(
                        val alpha: String?,
                        val hex: String?
                    )
                }
            }

            data class MainCard(
                val longDescription: String?,
                val shortDescription: String?,
                val title: String?
            ) {
                /**
                 * Like the call-to-action mapping, this copies by position with no defaults, so
                 * null text stays null in the card model.
                 */
                fun toCardModel(): OverlayEditorialRvModel.CardModel {
                    return OverlayEditorialRvModel.CardModel(
                        longDescription,
                        shortDescription,
                        title
                    )
                }
            }
        }
    }

    /**
     * Both overrides only delegate to ArrayList, so size and removal behave unchanged.
     */
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): EditorialItem {
        return super.removeAt(index)
    }

    /**
     * For a first item with a main card and two call-to-action entries, one of them null, the
     * result is [space, card, button, space].
     */
    fun toOverlayEditorialRvModel(): OverlayEditorialRvModel {
        val list: MutableList<OverlayEditorialRvModel.AOverlayModel> = mutableListOf()
        list.add(OverlayEditorialRvModel.SpaceModel())
        // The response must hold at least one item, since this[0] throws IndexOutOfBoundsException
        // on an empty list.
        this[0].editorialContent?.mainCard?.toCardModel()?.let { list.add(it) }
        this[0].editorialContent?.cta?.forEach {
            if (it != null) {
                list.add(it.toButtonModel())
            }
        }
        list.add(OverlayEditorialRvModel.SpaceModel())
        return OverlayEditorialRvModel().apply { this.list = list }
    }
}
