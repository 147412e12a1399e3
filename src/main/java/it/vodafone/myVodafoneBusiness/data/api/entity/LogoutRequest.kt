/*
 * Request body that Gson serializes with the token under authToken.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class LogoutRequest(
    @c_2("authToken")
    val authToken: String?,
)
