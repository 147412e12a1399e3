/*
 * Address parts of a landline entry, each nullable and read by Gson from the JSON key of the same
 * name.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class LandlineCompanyObjectPlace(
    @c_2("zipCode") val zipCode: String?,
    @c_2("province") val province: String?,
    @c_2("city") val city: String?,
    @c_2("street") val street: String?,
    @c_2("civicNumber") val civicNumber: String?)
