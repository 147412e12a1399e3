/*
 * Records one speed-test result as strings, with flags for location and map state; network type is
 * set after construction and drives isWifi.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import network.NetworkInfo

data class SpeedTestHistoryItemData(
    var time: String = "",
    var data: String = "",
    var lon: String = "",
    var lat: String = "",
    var download: String = "",
    var upload: String = "",
    var ping: String = "",
    var hasLocation: Boolean = false,
    var isMapOpen: Boolean = false
) {
    /**
     * Stays null until networkType is first assigned, after which the setter keeps it in step.
     */
    var isWifi: Boolean? = null

    // Setting the network type also updates isWifi
    var networkType: NetworkInfo.NetworkType? = null
        set(value) {
            // Any value other than MOBILE, null included, yields true; for example, assigning null
            // sets isWifi to true.
            isWifi = value != NetworkInfo.NetworkType.MOBILE
            field = value
        }
}
