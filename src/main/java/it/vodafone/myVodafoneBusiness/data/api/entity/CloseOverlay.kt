/*
 * Reads an optional error flag from the error key, left null when absent.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class CloseOverlay (
        @c_2("error")
        val error: Boolean? = null
)
