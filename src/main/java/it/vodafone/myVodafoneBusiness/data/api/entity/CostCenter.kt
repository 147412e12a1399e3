/*
 * Holds one cost center record parsed by Gson, each constructor property mapped from its JSON key.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and absent keys stay
 * null.
 */
data class CostCenter(
    @c_2("customerCode") var customerCode: String? = null,
    @c_2("customerId") var customerId: String? = null,
    @c_2("firstName") var firstName: String? = null,
    @c_2("name") var name: String? = null,
    @c_2("divisionCustomerCode") var divisionCustomerCode: String? = null

)
