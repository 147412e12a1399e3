/*
 * Gson-mapped customer code, id, first name and name, each null when its key is missing.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class Division(
    @c_2("customerCode") var customerCode: String? = null,
    @c_2("customerId") var customerId: String? = null,
    @c_2("firstName") var firstName: String? = null,
    @c_2("name") var name: String? = null,
)
