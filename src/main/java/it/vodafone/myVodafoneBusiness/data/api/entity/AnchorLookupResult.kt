/*
 * Gson maps a lookup result onto this class: a label, an action URL, and an enabled flag that
 * defaults to false.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class AnchorLookupResult (
    @c_2("label")
    var label: String? = null,
    @c_2("enabled")
    var enabled: Boolean = false,
    @c_2("actionUrl")
    var actionUrl: String? = null
)
