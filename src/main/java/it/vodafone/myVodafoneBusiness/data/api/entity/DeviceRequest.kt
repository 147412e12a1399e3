/*
 * Collects device, app and push registration data, which Gson writes under the annotated keys, and
 * @JvmField exposes each property as a plain Java field. Equality looks only at app and OS
 * version, deviceUdid, locale, the three push fields, the custom attributes and their push flag.
 * Model, vendor, screen size, tablet flag, appId and platform are ignored. hashCode covers the
 * seven scalar fields of that set, so equal objects always hash alike.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

class DeviceRequest {
    @c_2("appId")
    @JvmField
    var appId: String? = null

    @c_2("appPlatform")
    @JvmField
    var appPlatform: String? = null

    @c_2("appVersion")
    @JvmField
    var appVersion: String? = null

    @c_2("customAttributes")
    @JvmField
    var customAttributes: CustomAttributes? = null

    @c_2("deviceIsTablet")
    @JvmField
    var deviceIsTablet: Boolean? = null

    @c_2("deviceModel")
    @JvmField
    var deviceModel: String? = null

    @c_2("deviceUdid")
    @JvmField
    var deviceUdid: String? = null

    @c_2("deviceVendor")
    @JvmField
    var deviceVendor: String? = null

    @c_2("locale")
    @JvmField
    var locale: String? = null

    @c_2("osName")
    @JvmField
    var osName: String? = null

    @c_2("osVersion")
    @JvmField
    var osVersion: String? = null

    @c_2("pushId")
    @JvmField
    var pushId: String? = null

    @c_2("fcmRegistrationToken")
    @JvmField
    var pushIdFCM: String? = null

    @c_2("pushProvider")
    @JvmField
    var pushProvider: String? = null

    @c_2("screenHeight")
    @JvmField
    var screenHeight: Int? = null

    @c_2("screenRatio")
    @JvmField
    var screenRatio: String? = null

    @c_2("screenWidth")
    @JvmField
    var screenWidth: Int? = null

    override fun equals(obj: Any?): Boolean {
        if (obj === this) return true
        if (obj != null && obj.javaClass == DeviceRequest::class.java) {
            val deviceRequest = obj as DeviceRequest
            val customAttributes = deviceRequest.customAttributes
            // both present and equal, or both missing
            val sameCustomAttributes =
                if (this.customAttributes != null && customAttributes != null) this.customAttributes == customAttributes
                else this.customAttributes == null && customAttributes == null
            // The separate pushEnabled check is needed because CustomAttributes equality ignores
            // that flag. For example, two attributes with equal identifiers but pushEnabled true
            // versus false make the requests unequal. When both attributes are null, null == null
            // holds.
            if (appVersion == deviceRequest.appVersion &&
                osVersion == deviceRequest.osVersion &&
                deviceUdid == deviceRequest.deviceUdid &&
                locale == deviceRequest.locale &&
                pushId == deviceRequest.pushId &&
                pushIdFCM == deviceRequest.pushIdFCM &&
                pushProvider == deviceRequest.pushProvider &&
                sameCustomAttributes &&
                this.customAttributes?.pushEnabled == deviceRequest.customAttributes?.pushEnabled
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // contentHashCode hashes the array element by element, so null entries count as 0 and
        // equal contents always give the same value.
        return arrayOf<Any?>(appVersion, osVersion, deviceUdid, locale, pushId, pushIdFCM, pushProvider)
            .contentHashCode()
    }
}
