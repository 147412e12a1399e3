/*
 * Pairs an Int image value with a CharSequence title for one speed-test quality entry.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

data class SpeedTestQualityItem(
    var img: Int,
    var title: CharSequence
)
