/*
 * Gson-mapped product item that pairs a bo string with its BoDetail and extends ASectionItem.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.myproducts

import com.google.gson.annotations.SerializedName as c_2
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.ASectionItem

/**
 * Both fields default to null when absent.
 */
data class MyProductItemResponse(
    @field:c_2("bo")
    val bo: String? = null,
    @field:c_2("boDetail")
    val boDetail: BoDetail? = null
) : ASectionItem()
