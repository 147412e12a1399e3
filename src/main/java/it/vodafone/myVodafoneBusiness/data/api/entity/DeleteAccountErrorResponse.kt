/*
 * Error payload whose code maps to a DeleteAccountErrors constant, with message and status code
 * kept as strings.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class DeleteAccountErrorResponse(
    @c_2("code") val code: DeleteAccountErrors?,
    @c_2("message") val message: String?,
    @c_2("httpStatusCode") val httpStatusCode: String?
)
