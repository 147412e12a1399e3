/*
 * Reads named entries from remote configuration and returns each one as a typed, nullable value.
 * Every getter passes a fixed key and a type token to ConfigurationReader.get, then logs the
 * result through Logger2 before returning it. The getters hold no state of their own and share no
 * data, so they can be called in any order and as often as needed.
 */
package app.remoteconfig

import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.biometricsplash.BiometricSplashDto
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationMappingDto
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationResourcesDto
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationSettingsDto
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationSurveyDto
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationTrustedUrlsDto
import app.logging.Logger2
import app.config.ConfigurationReader
import typetoken.TypeToken

/**
 * Each getter evaluates to ConfigurationReader.get(...).also { log }, so the logged value is
 * exactly the value returned, including null.
 */
object ConfigurationStore {

    /**
     * The anonymous TypeToken subclass keeps the full generic type, here Map<String, String>,
     * available at runtime, which a plain class literal could not carry.
     */
    fun getActions(): Map<String, String>? =
        ConfigurationReader.get(
            key = "actions",
            type = object : TypeToken<Map<String, String>>() {}
        ).also {Logger2.log("getActions() -> $it")}

    fun getBiometricSplashInfo(): BiometricSplashDto? =
        ConfigurationReader.get(
            key = "biometry",
            type = object : TypeToken<BiometricSplashDto>() {}
        ).also {Logger2.log("getBiometricSplashInfo() -> $it")}

    fun getMappings(): ConfigurationMappingDto? =
        ConfigurationReader.get(
            key = "mappings",
            type = object : TypeToken<ConfigurationMappingDto>() {}
        ).also {Logger2.log("getMappings() -> $it")}

    fun getResources(): ConfigurationResourcesDto? =
        ConfigurationReader.get(
            key = "resources",
            type = object : TypeToken<ConfigurationResourcesDto>() {}
        ).also {Logger2.log("getResources() -> $it")}

    fun getSettings(): ConfigurationSettingsDto? =
        ConfigurationReader.get(
            key = "settings",
            type = object : TypeToken<ConfigurationSettingsDto>() {}
        ).also {Logger2.log("getSettings() -> $it")}

    fun getSurvey(): ConfigurationSurveyDto? =
        ConfigurationReader.get(
            key = "survey",
            type = object : TypeToken<ConfigurationSurveyDto>() {}
        ).also {Logger2.log("getSurvey() -> $it")}

    /**
     * The element type ConfigurationTrustedUrlsDto is passed inside the token, so the list comes
     * back typed rather than as raw elements.
     */
    fun getTrustedUrls(): List<ConfigurationTrustedUrlsDto>? =
        ConfigurationReader.get(
            key = "trustedUrls",
            type = object : TypeToken<List<ConfigurationTrustedUrlsDto>>() {}
        ).also {Logger2.log("getTrustedUrls() -> $it")}

    fun getWhiteListUrls(): List<String>? =
        ConfigurationReader.get(
            key = "whiteListUrls",
            type = object : TypeToken<List<String>>() {}
        ).also {Logger2.log("getWhiteListUrls() -> $it")}

    /**
     * Values are typed as Any, so callers must check or cast each flag themselves.
     */
    fun getFeatureFlags(): Map<String, Any>? =
        ConfigurationReader.get(
            key = "featureFlags",
            type = object : TypeToken<Map<String, Any>>() {}
        ).also {Logger2.log("getFeatureFlags() -> $it")}
}
