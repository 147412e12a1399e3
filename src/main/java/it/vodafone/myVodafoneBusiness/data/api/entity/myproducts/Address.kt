/*
 * Holds a postal address read by Gson, with every part optional, and converts it to a
 * LandlineCompanyObjectPlace.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.myproducts

import com.google.gson.annotations.SerializedName as c_2
import it.vodafone.myVodafoneBusiness.data.api.entity.LandlineCompanyObjectPlace

data class Address(
    @c_2("city")
    val city: String? = null,
    @c_2("civicNumber")
    val civicNumber: String? = null,
    @c_2("dug")
    val dug: String? = null,
    @c_2("province")
    val province: String? = null,
    @c_2("street")
    val street: String? = null,
    @c_2("village")
    val village: String? = null,
    @c_2("zipCode")
    val zipCode: String? = null
) {
    /**
     * Passes the values by position, so dug and village are not carried over, and null parts stay
     * null.
     */
    fun mapToPlace() = LandlineCompanyObjectPlace(zipCode, province, city, street, civicNumber)
}
