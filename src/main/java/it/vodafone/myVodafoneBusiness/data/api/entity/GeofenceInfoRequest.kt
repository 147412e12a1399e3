/*
 * Mutable Gson request body that carries a geofence event for a SIM, its identifiers and
 * coordinates. Every property has a default, so an empty instance can be built and then filled
 * field by field.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class GeofenceInfoRequest(

    @c_2("msisdn")
    var msisdn: String? = null,

	@c_2("timestamp")
	var timestamp: String? = null,

    @c_2("simId")
    var simId: String? = null,

    @c_2("muid")
    var muid: String? = null,

    @c_2("installationId")
    var installationId: String? = null,

    @c_2("appKey")
    var appKey: String? = null,

    @c_2("event")
    var event: String? = null,

    @c_2("locationId")
    var locationId: String? = null,

    @c_2("lat")
    var lat: Float = 0.0f,

    @c_2("lon")
    var lon: Float = 0.0f,

    @c_2("multisim")
    var isMultisim: Boolean = false,

    @c_2("queueTopic")
    var queueTopic: String? = null

) {
    /**
     * Replaces the data-class toString and labels isMultisim as multisim, matching its JSON key.
     */
    override fun toString(): String {
        return "GeofenceInfoRequest{msisdn='$msisdn', timestamp='$timestamp', simId='$simId', muid='$muid', installationId='$installationId', appKey='$appKey', event='$event', locationId='$locationId', lat=$lat, lon=$lon, multisim=$isMultisim, queueTopic=$queueTopic}"
    }
}
