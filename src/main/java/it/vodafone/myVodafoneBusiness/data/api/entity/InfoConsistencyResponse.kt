/*
 * Gson model that holds three ObjectItem lists and turns the one picked by a numeric call type
 * into BrivaNorItem rows.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class InfoConsistencyResponse(
    @c_2("mobileList")
    val mobileList: List<ObjectItem>?,
    @c_2("linkAccountList")
    val linkAccountList: List<ObjectItem>?,
    @c_2("fixedLineList")
    val fixedLineList: List<ObjectItem>?
) {
    fun mapToBrivaNor(callType: Int): List<BrivaNorItem>? {
        // Pick the source list by call type code
        val selected = when(callType) {
            // Codes 40, 44 and 46 share mobileList, and 45 and 61 share fixedLineList; for
            // example, 46 yields mobileList.
            40 -> mobileList
            60 -> linkAccountList
            61 -> fixedLineList
            44, 46 -> mobileList
            45 -> fixedLineList
            else -> null
        }

        // The result is null for an unknown code or when the chosen list is absent.
        return selected?.map{ mapToBrivaNorItem(it) }
    }
}
