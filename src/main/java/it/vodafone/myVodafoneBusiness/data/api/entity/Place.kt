/*
 * Holds one address-like record parsed by Gson, each property bound to the JSON key named in its
 * c_2 (SerializedName) annotation.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from the
 * JSON stay empty strings, while explicit nulls stay null.
 */
data class Place(
    @field:c_2("href") val href: String? = "",
    @field:c_2("id") val id: String? = "",
    @field:c_2("name") val name: String? = "",
    @field:c_2("role") val role: String? = "",
    @field:c_2("zipCode") val zipCode: String? = "",
    @field:c_2("province") val province: String? = "",
    @field:c_2("city") val city: String? = "",
    @field:c_2("dug") val dug: String? = "",
    @field:c_2("street") val street: String? = "",
    @field:c_2("civicNumber") val civicNumber: String? = "",
    @field:c_2("istat") val istat: String? = "",
    @field:c_2("village") val village: String? = "",
)
