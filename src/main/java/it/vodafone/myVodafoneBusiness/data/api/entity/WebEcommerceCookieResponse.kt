/*
 * Reads a cookies string from JSON via Gson, which leaves it null when the key is absent.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class WebEcommerceCookieResponse(
    @c_2("cookies") val cookies: String?
)
