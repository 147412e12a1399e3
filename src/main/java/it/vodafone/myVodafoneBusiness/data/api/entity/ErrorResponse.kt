/*
 * Gson model of an error body; message is mutable and defaults to null.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class ErrorResponse(
	@c_2("message")
	var message: String? = null
)
