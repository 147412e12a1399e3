/*
 * Holds the fields sent in an account management request.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.account_management

import com.google.gson.annotations.SerializedName as c_2

/**
 * Gson writes each property under its annotated JSON key; all may be null.
 */
data class AccountManagementRequest(
    @c_2("type")
    val type: String?,
    @c_2("email")
    val email: String?,
    @c_2("customerId")
    val customerId: String?,
    @c_2("simDual")
    val simDual: List<String>?,
    @c_2("billingObjectList")
    val billingObjectList: List<String>?
)
