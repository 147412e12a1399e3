/*
 * Holds the installationId read by Gson, which stays null when the key is absent.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class DeviceResponse(
    @c_2("installationId") var installationId: String? = null
)
