/*
 * Holds a party reference read by Gson, which maps each JSON key to a nullable string property of
 * the same name and leaves absent keys null.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class RelatedPartyRef(
    @c_2("referredType") val referredType: String?,
    @c_2("href") val href: String?,
    @c_2("id") val id: String?,
    @c_2("name") val name: String?,
    @c_2("role") val role: String?,
    @c_2("surname") val surname: String?,
    @c_2("code") val code: String?

)
