/*
 * Gson-mapped counter response whose components can be patched in place from their token info and
 * then read back by position for their period caption. The JSON association key fills type.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

data class CounterResponse(

    @c_2("id")
    var id: String? = null,

    @c_2("description")
    var description: String? = null,

    @c_2("infoUrl")
    var infoUrl: String? = null,

    @c_2("info")
    var info: String? = null,

    @c_2("detailAction")
    var detailAction: String? = null,

    @c_2("components")
    var components: ArrayList<CounterComponent> = ArrayList(),

    @c_2("association")
    var type: String? = null

) {
    /**
     * Returns an empty string when the position is past the end or the caption is null; position
     * must not be negative, since a negative index passes the size check.
     */
    fun getBottomText(position: Int): String {
        return if (components.isNotEmpty() && components.size > position)
            components[position].periodCaption ?: ""
        else
            ""
    }

    /**
     * Overwrites five fields of each component that carries token info and leaves the others
     * untouched. Afterwards getCorrectValue, oneDecimalValue, getThresholdValue and getBottomText
     * read the token values.
     */
    fun manageComponentsTokenCounter() {
        if (components.isNotEmpty()) {
            for (component in components) {
                component.counterTokenInfo?.let { tokenInfo ->
                    component.unit = tokenInfo.tokenUnit
                    component.consumedValue = tokenInfo.consumedValue
                    component.residualValue = tokenInfo.residualValue
                    component.threshold = tokenInfo.threshold
                    component.periodCaption = tokenInfo.caption
                }
            }
        }
    }

}
