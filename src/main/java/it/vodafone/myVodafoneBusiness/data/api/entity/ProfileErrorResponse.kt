/*
 * Carries the nullable error, message and status strings that Gson reads from a profile error
 * body.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class ProfileErrorResponse(
    @field:c_2("error")
    val error: String?,
    @field:c_2("message")
    val message: String?,
    @field:c_2("status")
    val status: String?,
)
