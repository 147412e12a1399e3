/*
 * Describes an error payload parsed by Gson: a nullable timestamp plus a list of the innermost
 * Error entries, each with a transaction id, message and internal code.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2
import java.util.Date

data class DxlError(
    @c_2("timestamp")
    val timestamp: Date?,
    @c_2("errors")
    val errors: List<DxlGenericError.Error>?
) {
    data class DxlGenericError(
        @c_2("reason")
        val reason: String?,
        @c_2("code")
        val code: Int?,
        @c_2("message")
        val message: String?
    ) {
        data class Error(
            @c_2("transactionId")
            val transactionId: String?,
            @c_2("message")
            val message: String?,
            @c_2("internal_code")
            val internalCode: Int?
        )
    }
}
