/*
 * Wraps an optional session popup that Gson reads from the popup key.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class ChangePasswordResponse(
        @c_2("popup")
        private val popup: SessionPopup? = null
)
