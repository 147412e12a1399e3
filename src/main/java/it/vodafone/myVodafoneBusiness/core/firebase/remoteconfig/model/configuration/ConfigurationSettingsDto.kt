/*
 * Holds app settings read from a JSON document whose keys are dotted strings, each bound to a
 * property by Gson's SerializedName under the alias c_2. Nothing here computes anything: callers
 * read the flags once Gson has filled the object, and any key missing from the JSON keeps its
 * default.
 */
package it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use, which leaves missing keys at these values. Most flags fall back to false, but isDxlEnabled
 * falls back to true. The Boolean? fields stay null when unset, so callers can tell an absent key
 * from an explicit false. The two notification counts arrive as strings.
 */
data class ConfigurationSettingsDto(
    @c_2("myvf.settings.handleNumbers.enabled") val isHandleNumbersEnabled: Boolean = false,
    @c_2("myvf.sim-selector.message-text") val selectorMessage: String? = null,
    @c_2("myvf.ibmConfiguration.geofenceEnabled") val isIbmGeofenceEnabled: Boolean = false,
    @c_2("myvf.dontRequestAppRate") val isDontRequestAppRate : Boolean = false,
    @c_2("myvf.ixnebexEnabled") val isIxnebexEnabled : Boolean = false,
    @c_2("myvf.bottom.bar.refresh.timeout") val bottomBarRefreshTimeout: Long? = null,
    @c_2("myvf.rtm.enableNotifications") val isRTMEnabled: Boolean = false,
    @c_2("myvf.dxl.enabled") val isDxlEnabled: Boolean = true,
    @c_2("myvf.servicenow.notifications.sent_last_days") val resilienceNotificationsSentLastDays: String? = null,
    @c_2("myvf.servicenow.notifications.limit") val resilienceNotificationsLimit: String? = null,
    @c_2("myvf.login.refreshToken.key") val refreshTokenIbmKey : String? = null,
    @c_2("myvf.login.refreshToken.enabled") val isRefreshTokenEnabled : Boolean? = null,
    @c_2("myvf.login.cookie.validityMinutes") val obSSOCookieValidityMinutes: Long? = null,
    @c_2("myvf.home.news-stories.enabled") val isNewsSectionVisibleInDashboard : Boolean? = null,
    @c_2("myvf.login.cookie.name") val loginCookieName: String? = null,
    @c_2("myvf.login.sessionCookie") val sessionCookie: String? = null,
    @c_2("myvf.login.ibmCookie.required") val isIbmCookieRequired: Boolean = false,
    @c_2("myvf.login.encryption.enabled") val isLoginEncryptionEnabled: Boolean = false,
    @c_2("myvf.login.mfaEnhancement.enabled") val isMfaEnhancement: Boolean = false,

    )
