package config

import app.remoteconfig.ConfigurationStore
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.biometricsplash.BiometricSplashDto
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationMappingDto
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationResourcesDto
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationSettingsDto
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationSurveyDto
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationTrustedUrlsDto

/**
 * The app's switches and the parts of the remote configuration that its classes read. Every value
 * is read from ConfigurationStore on each call, so a newer configuration takes effect at once.
 */
object AppConfig {

    @JvmField
    val instance: AppConfig = this

    /** Nothing in the app turns the login cookie off, so AccessModel sends it. */
    val isCookieDisabled: Boolean = false

    /** The repositories log in by the stored cookie while the app sends it. */
    val isCookieLoginEnabled: Boolean
        get() = !isCookieDisabled

    /** Which LoginResponse subtype LoginResponseAdapter reads: the new session while the login by cookie expects it. */
    var newSessionGathered: Boolean = isCookieLoginEnabled

    val configurationSettings: ConfigurationSettingsDto?
        get() = ConfigurationStore.getSettings()

    val configurationResources: ConfigurationResourcesDto?
        get() = ConfigurationStore.getResources()

    val configurationMapping: ConfigurationMappingDto?
        get() = ConfigurationStore.getMappings()

    /** The structured trusted-URL rules: a path with the parameters it includes and excludes. */
    val trustedUrls: List<ConfigurationTrustedUrlsDto>?
        get() = ConfigurationStore.getTrustedUrls()

    /** The plain domains of the configuration's white list. */
    val trustedDomains: List<String>?
        get() = ConfigurationStore.getWhiteListUrls()

    val survey: ConfigurationSurveyDto?
        get() = ConfigurationStore.getSurvey()

    /** The named URL templates of the configuration's "actions" section. */
    val templates: Map<String, String>?
        get() = ConfigurationStore.getActions()

    /**
     * The resilience notifications query's sent_last_days and limit, in the order ApiClient hands
     * them to the service.
     */
    val notificationsCategory: String?
        get() = configurationSettings?.resilienceNotificationsSentLastDays

    val notificationsPeriod: String?
        get() = configurationSettings?.resilienceNotificationsLimit

    /** The page that a link needing login opens first, while the link waits in AnchorManager: the login page. */
    fun getStartUrl(): String = "myvfitbiz://view/native/login"

    /** How long a stored login stays valid: the login cookie's validity; 0 when none is configured. */
    fun getSessionTimeoutMinutes(): Long = configurationSettings?.obSSOCookieValidityMinutes ?: 0L

    /** The named URL templates under the name that the cards and analytics read them by. */
    @JvmField
    val urls: Urls = Urls

    object Urls {
        operator fun get(key: String): String? = AppConfig.templates?.get(key)

        /** The survey page's template, with a "{formId}" placeholder for the form to open. */
        fun getSurveyUrl(): String = get("survey").orEmpty()
    }

    /** The refresh token is used only when the configuration turns it on. */
    fun isRefreshTokenEnabled(): Boolean = configurationSettings?.isRefreshTokenEnabled == true

    fun isNewsEnabled(): Boolean = configurationSettings?.isNewsSectionVisibleInDashboard == true

    /** The news detail page that a story's "read all" opens, with the news id and the msisdn added. */
    fun getNewsDetailUrl(): String = urls["newsDetail"].orEmpty()

    /** The requests (RTM notifications) tab shows only when the configuration enables them. */
    fun isRichiesteEnabled(): Boolean = configurationSettings?.isRTMEnabled == true

    fun getBiometricSplash(): BiometricSplashDto? = ConfigurationStore.getBiometricSplashInfo()

    fun biometricSplashDto(): BiometricSplashDto? = getBiometricSplash()

    /** The pages the app opens by name: each is the "actions" template under that name. */
    fun getLoginPageUrl(): String = urls["loginPage"].orEmpty()

    val loginIbmAnchorUrl: String
        get() = urls["loginIbmAnchor"].orEmpty()

    /** The configuration as the biometric screens read it. */
    @JvmField
    val config: Config = Config

    object Config {
        val loginIbmAnchorUrl: String
            get() = AppConfig.loginIbmAnchorUrl

        val biometricSplash: BiometricSplashDto?
            get() = getBiometricSplash()
    }

    fun getEntryUrl(): String = urls["entry"].orEmpty()

    fun getBiometricUrl(): String = urls["biometric"].orEmpty()

    /** The header's destination for each kind of user. */
    fun getAnonymousUrl(): String = urls["anonymous"].orEmpty()

    fun getReferentUrl(): String = urls["referent"].orEmpty()

    fun getEmployeeUrl(): String = urls["employee"].orEmpty()

    /** The login screens' links: the app's download page, registration and the secondary login. */
    fun getDownloadAppUrl(): String = urls["downloadApp"].orEmpty()

    fun registrationUrl(): String = Endpoints.getRegisterUrl()

    fun secondaryLoginUrl(): String = urls["secondaryLogin"].orEmpty()

    /** The consent pages of the privacy settings; null when not configured. */
    fun getPrimaryConfig(): String? = urls["primaryConfig"]

    fun getSecondaryConfig(): String? = urls["secondaryConfig"]

    /** A news story's page, with a "{story-id}" placeholder for the story; null when not configured. */
    val newsStoryUrl: String?
        get() = urls["newsStory"]

    /** A null title lets the business selector fall back to its string resource. */
    fun getBrivaNorTitle(): String? = configurationResources?.strings?.brivaNorTitle

    fun getSessionCookie(): String? = configurationSettings?.sessionCookie

    val loginCookieName: String
        get() = configurationSettings?.loginCookieName.orEmpty()

    val isIbmCookieRequired: Boolean
        get() = configurationSettings?.isIbmCookieRequired == true

    fun isLoginEncryptionEnabled(): Boolean = configurationSettings?.isLoginEncryptionEnabled == true

    fun isMfaEnhancement(): Boolean = configurationSettings?.isMfaEnhancement == true

    object Endpoints {
        @JvmStatic
        fun getRegisterUrl(): String = Urls["register"].orEmpty()

        @JvmStatic
        fun getForgotPasswordUrl(): String = Urls["forgotPassword"].orEmpty()
    }

    /** The help page and the link account page (its {linkAccountId} placeholder) among the templates. */
    fun getHelpUrl(): String = urls["help"].orEmpty()

    fun getLinkAccountUrl(): String? = urls["linkAccount"]

    fun linkAccountUrl(): String? = getLinkAccountUrl()

    /** The configuration's feature switches: a key present means the feature is on. */
    fun getFeatureFlags(): Map<String, Any>? = ConfigurationStore.getFeatureFlags()
}
