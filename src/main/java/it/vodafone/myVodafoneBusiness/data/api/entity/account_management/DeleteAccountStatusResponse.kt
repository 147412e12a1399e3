/*
 * Holds the email and status returned for a delete-account request, mapped by Gson.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.account_management

import com.google.gson.annotations.SerializedName as c_2

data class DeleteAccountStatusResponse(
        @c_2("email")
        val email: String,
        @c_2("status")
        val status: String
)
