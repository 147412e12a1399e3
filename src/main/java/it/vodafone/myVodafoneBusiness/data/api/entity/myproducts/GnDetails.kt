/*
 * Gson-mapped record of a green number's details, where each property binds to the JSON key named
 * in its annotation.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.myproducts

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable and defaults to null, so keys missing from the JSON stay null.
 */
data class GnDetails(
    @field:c_2("boStatus")
    val boStatus: String? = null,
    @field:c_2("customerId")
    val customerId: String? = null,
    @field:c_2("greenNumber")
    val greenNumber: String? = null,
    @field:c_2("hashedGreenNumber")
    val hashedGreenNumber: String? = null,
    @field:c_2("ptCode")
    val ptCode: String? = null,
    @field:c_2("ptDescription")
    val ptDescription: String? = null,
    @field:c_2("referenceMarket")
    val referenceMarket: String? = null
)
