/*
 * Holds one favorite entry's fields, including its period end, all as nullable strings.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.favorites_counters

data class Favorite(
    val componentName: String?,
    val idGroup: String?,
    val objectCode: String?,
    val offerDesc: String?,
    val periodEnd: String?
)
