/*
 * Groups a nullable, replaceable list of favorites under a number, its description and type.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.favorites_counters

data class FavoriteCountersEntityItem(
    var favorite: List<Favorite>?,
    val number: String?,
    val numberDesc: String?,
    val type: String?
)
