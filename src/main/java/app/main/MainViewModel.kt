/*
 * Drives the startup chain after login: a login by cookie or by token, then the profile, then
 * device saving, the business-owner details, the overlay anchor, notifications and the menu. Each
 * fetch launches a coroutine in viewModelScope that collects a repository flow and posts every
 * emitted Resource to a private MutableLiveData, which is exposed read-only. The public
 * *Completed2 and *Error2 callbacks push results into the shared singletons AccessModel,
 * UserModel, OverlayModel, MenuModel and NotificationsStore, and most of them start the next
 * fetch. Biometric unlock decrypts a stored payload with the prompt's cipher and reports the
 * outcome through single-shot events.
 */
package app.main

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.access.AccessPresenter
import app.auth.session.SessionCredentials
import app.biometric.KeystoreCipher
import app.common.EventBus
import app.common.SingleLiveEvent
import config.AppConfig
import app.state.BrivaNorState
import app.core.AnchorManager
import app.core.JwtUtils
import app.extensions.getQueryParamFromString
import app.extensions.keepPrefixedCookies
import app.extensions.parseUri
import app.logging.Logger2
import app.model.AccessModel
import app.model.MenuModel
import app.model.IxneBexModel
import app.model.NotificationsStore
import app.model.ResponseCaches
import app.network.api.AccountApi
import app.network.api.CookieApi
import app.push.PushUtils
import it.vodafone.myVodafoneBusiness.data.api.ApiErrorHandler
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.BoDetailsResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationsResilienceResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.PriorityIntentType
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayAnchorResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayParameters
import it.vodafone.myVodafoneBusiness.data.model.OverlayModel
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Holds no state of its own beyond checkPassed and the result streams. Session, user and overlay
 * state are read from and written to app-wide singletons, so these methods have effects outside
 * this view model's lifetime.
 */
class MainViewModel(
    private val accessRepository: CookieApi,
    private val accountManagementRepository: AccountApi,
    application: Application
) : AndroidViewModel(application) {

    /**
     * false -> cookie
     *
     * true -> token
     */
    var checkPassed: Boolean? = null
        /**
         * Stays null until the first login emission arrives. Only the two launch methods can
         * change it, and they set it before posting to loginData, so an observer of loginResult
         * can read it to learn which login path produced the result.
         */
        private set

    /**
     * Each stream below is filled with postValue from a collecting coroutine. If several values
     * are posted before the main thread dispatches, observers see only the latest one.
     */
    private val loginData =
        MutableLiveData<Resource<LoginResponse>>()
    val loginResult: LiveData<Resource<LoginResponse>> = loginData

    private val profileData =
        MutableLiveData<Resource<ProfileResponse>>()
    val profileResult: LiveData<Resource<ProfileResponse>> = profileData

    private val saveDeviceData =
        MutableLiveData<Resource<String>>()
    val saveDeviceResult: LiveData<Resource<String>> = saveDeviceData

    private val overlayAnchorData =
        MutableLiveData<Resource<OverlayAnchorResponse?>>()
    val overlayAnchorResult: LiveData<Resource<OverlayAnchorResponse?>> = overlayAnchorData

    private val notificationsData =
        MutableLiveData<Resource<List<NotificationsResilienceResponse.ResilienceNotificationItem>?>>()
    val notificationsResult: LiveData<Resource<List<NotificationsResilienceResponse.ResilienceNotificationItem>?>> =
        notificationsData

    private val menuData =
        MutableLiveData<Resource<MenuResponse>>()
    val menuResult: LiveData<Resource<MenuResponse>> = menuData

    private val boDetailsData =
        MutableLiveData<Resource<BoDetailsResponse>>()
    val boDetailsResult: LiveData<Resource<BoDetailsResponse>> = boDetailsData

    /**
     * Maps the bus flag so that both null and false read as false.
     */
    val biometricEnabled: LiveData<Boolean> = EventBus.flagEvents().map { it == true }

    val biometricFailure = SingleLiveEvent<Void>()
    val navigationEvent = SingleLiveEvent<Void>()
    /**
     * Carries the plaintext decrypted in onBiometricAuthenticated. biometricFailure fires when the
     * cipher or the stored payload is missing, or when decryption throws.
     */
    val biometricSuccess = SingleLiveEvent<String?>()

    /** The system prompt's outcome, as BiometricAuthenticator sends it: the result or the error code. */
    val biometricResultEvent = BrivaNorState<AuthenticationResult>()
    val biometricErrorEvent = BrivaNorState<Int>()

    /**
     * Starts one independent coroutine per call. The emitted Resource is cast without a type
     * check.
     */
    private fun fetchBoDetails(msisdn: String) {
        Logger2.logChannel.e("%s MainViewModel - launch API boDetails", "App Flow : ")
        viewModelScope.launch {
            // Results for every number land in the same boDetailsData, in whatever order the calls
            // finish.
            accountManagementRepository.getCustomerAccount(msisdn).collectLatest { resource ->
                boDetailsData.postValue(resource as Resource<BoDetailsResponse>)
            }
        }
    }

    /**
     * API call boDetails con msisdn
     */
    private fun fetchBoDetailsForMobileNumbers() {
        Logger2.logChannel.e(
            "%s MainViewModel - launch API getBoDetailsForMobileNumbers",
            "App Flow : "
        )
        // An empty msisdns list launches nothing, and no boDetails result is posted.
        for (msisdn in UserModel.msisdns)
            fetchBoDetails(msisdn)
    }

    /**
     * API call notificationsResilience
     */
    private fun fetchNotificationsResilience() {
        Logger2.logChannel.e(
            "%s MainViewModel - launch API getNotificationsResilience", "App Flow : "
        )
        // Each emission of this flow is cast to the notification list type and posted to
        // notificationsData.
        viewModelScope.launch {
            accessRepository.refreshCookie.collectLatest { resource ->
                notificationsData.postValue(resource as Resource<List<NotificationsResilienceResponse.ResilienceNotificationItem>?>)
            }
        }
    }

    /**
     * API call overlay anchor
     */
    private fun fetchOverlayAnchor() {
        Logger2.logChannel.e("%s MainViewModel - launch API overlay anchor", "App Flow : ")
        viewModelScope.launch {
            // Each emission is posted to overlayAnchorData, including the nullable payload.
            accessRepository.deviceCookie.collectLatest { resource ->
                overlayAnchorData.postValue(resource as Resource<OverlayAnchorResponse?>)
            }
        }
    }

    /**
     * API call saveUserDevice
     */
    private fun saveUserDevice() {
        Logger2.logChannel.e("%s MainViewModel - launch API saveUserDevice", "App Flow : ")

        viewModelScope.launch {
            // Each emission is posted to saveDeviceData. No callback in this class reads that
            // stream.
            accessRepository.session.collectLatest { resource ->
                saveDeviceData.postValue(resource as Resource<String>)
            }
        }
    }

    /**
     * All three conditions must hold. For example, a logged-in user with verification required and
     * an expired session token gives true, while a still-valid token gives false.
     */
    fun canUseBiometric(): Boolean {
        return UserModel.isLogged && AccessModel.getInstance().isVerifyRequired && !JwtUtils.INSTANCE.isTokenValid(
            AccessModel.getInstance().sessionToken
        )
    }

    /**
     * API profile
     */
    fun fetchProfile() {
        Logger2.logChannel.e(
            "%s MainViewModel - launch API profile", "App Flow : "
        )
        viewModelScope.launch {
            // The profile result is posted to profileData. onProfileCompleted2 then continues the
            // chain.
            accessRepository.userCookie.collectLatest { resource ->
                profileData.postValue(resource as Resource<ProfileResponse>)
            }
        }
    }

    /**
     * Login by cookie
     *
     * @param msisdn phone number
     */
    fun launchLoginByCookie2(msisdn: String?) {
        Logger2.logChannel.e(
            "%s MainViewModel - launchLoginByCookie()", "App Flow : "
        )
        viewModelScope.launch {
            // false selects the cookie variant and passes the number through. checkPassed is set
            // before each post, on every emission.
            accessRepository.getCookie(false, msisdn).collectLatest { resource ->
                checkPassed = false
                loginData.postValue(resource as Resource<LoginResponse>)
            }
        }
    }

    /**
     * Login by token
     */
    fun launchLoginByToken2() {
        Logger2.logChannel.e(
            "%s MainViewModel - launchLoginByToken()", "App Flow : "
        )
        viewModelScope.launch {
            // true selects the token variant, and no number is sent.
            accessRepository.getCookie(true, null).collectLatest { resource ->
                checkPassed = true
                loginData.postValue(resource as Resource<LoginResponse>)
            }
        }
    }

    /**
     * (JWT EXPIRED)
     *
     * Logics to refresh JWT
     */
    fun doLoginByToken2(isRefreshSuccessful: (Boolean) -> Unit) {
        Logger2.logChannel.e(
            "%s MainViewModel - doLoginByToken() for expired session launch api",
            "App Flow : "
        )
        viewModelScope.launch {
            // Success is reported when the result arrives, and new tokens are applied only if it
            // carries a NewSession.
            accessRepository.tokens.collectLatest { resource ->
                when (resource as Resource<*>) {
                    is Resource.Success -> {
                        if (resource.data != null && resource.data is LoginResponse.NewSession) {
                            with(AccessModel.getInstance()) {
                                // refreshToken is set before the headers, both taken from the same
                                // NewSession.
                                refreshToken =
                                    (resource.data as LoginResponse.NewSession).authToken
                                setHeaders((resource.data as LoginResponse.NewSession).tokenExchangeMap)
                            }
                        }
                        isRefreshSuccessful(true)
                    }

                    is Resource.Error -> {
                        isRefreshSuccessful(false)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * API call menu
     */
    fun fetchMenu() {
        Logger2.logChannel.e(
            "%s MainViewModel - launch API menu", "App Flow : "
        )
        viewModelScope.launch {
            accessRepository.anonymousCookie.collectLatest { resource ->
                menuData.postValue(resource as Resource<MenuResponse>)
            }
        }
    }

    fun onBiometricAuthenticated(authResult: AuthenticationResult) {
        // Loads the encrypted payload that the prompt's cipher must open.
        val biometricPayload = AccessModel.getInstance().loadAccessPayload()

        // Without an authenticated cipher or a stored payload, nothing can be decrypted, so
        // failure is signalled and the method returns.
        if (authResult.cryptoObject?.cipher == null || biometricPayload == null) {
            return biometricFailure.call()
        }

        authResult.cryptoObject?.cipher?.let { cipher ->
            try {
                // The decrypted string is posted, not set directly, so observers receive it on the
                // main thread.
                biometricSuccess.postValue(
                    KeystoreCipher.decryptWith(
                        biometricPayload.ciphertext,
                        cipher
                    )
                )
            } catch (exception: Throwable) {
                // Any Throwable from decryption, such as a wrong or invalidated key, is logged and
                // turned into the failure event instead of propagating.
                Logger2.logChannel.error(exception.localizedMessage)
                biometricFailure.call()
            }
        }
    }


    /** ---------------------------------------------------------------------------------------------
     * COMPLETION/ERROR CALLBACKS
     ----------------------------------------------------------------------------------------------*/

    fun onBoDetailsCompleted2(response: BoDetailsResponse?) {
        Logger2.logChannel.e(
            "%s MainViewModel - onBoDetailsCompleted()", "App Flow : "
        )
        // The response is passed on even when null. This callback starts no further fetch.
        UserModel.cacheBoDetails(response)
    }

    fun shouldLaunchLoginByToken(): Boolean {
        val isUserFromBiometricsAccess = AccessModel.getInstance().isPopupShown
        Logger2.logChannel.e("%s MainViewModel - (token is expired) - shouldLaunchLoginByTokenOrSkip() isMfaEnhancement: " + AppConfig.isMfaEnhancement() + " isUserFromBiometricsAccess: " + isUserFromBiometricsAccess, "App Flow : ")
        // Returns false only when the MFA enhancement is on and the user did not come through the
        // biometrics popup. For example: MFA off gives true; MFA on with the popup shown gives
        // true; MFA on without the popup gives false.
        return !AppConfig.isMfaEnhancement() || isUserFromBiometricsAccess
    }

    /**
     * onCookieCompleted
     *
     * @param response LoginResponse DTO
     * @param continueFlow continues flow
     */
    fun onCookieCompleted2(
        response: LoginResponse?,
        isFirst: Boolean?,
        hasShowPrompt: (creds: SessionCredentials?) -> Unit,
        continueFlow: () -> Unit
    ) {
        val accessModel = AccessModel.getInstance()
        // Only OldSession and NewSession are handled. A null response or any other subtype changes
        // nothing and invokes neither callback.
        when (response) {
            is LoginResponse.OldSession -> {
                Logger2.logChannel.e("%s MainViewModel - onCookieCompleted-() OldSession", "App Flow : ")
                with(accessModel) {
                    // An old session only refreshes the token and the headers. The flow does not
                    // continue from here.
                    refreshToken = response.authToken
                    setHeaders(response.tokenExchangeMap)
                }
            }

            is LoginResponse.NewSession -> {
                Logger2.logChannel.e("App Flow :  MainViewModel - onCookieCompleted() NewSession")
                with(accessModel){
                    refreshToken = response.authToken
                    setHeaders(response.tokenExchangeMap)
                }

                // When isFirst is null, the tokens are stored but neither hasShowPrompt nor
                // continueFlow is called.
                isFirst?.also { check ->
                    if (!check) {
                        Logger2.logChannel.e("%s MainViewModel - onCookieCompleted() check = false", "App Flow : ")
                        // With a stored id, the caller is asked to show the prompt and must
                        // continue the flow itself. Without one, the refresh map is kept as extra
                        // headers and the flow continues at once.
                        if (AccessModel.getInstance().hasStoredId()) {
                            Logger2.logChannel.e(
                                "%s MainViewModel - onCookieCompleted() isBioActive: true",
                                "App Flow : "
                            )

                            // Bundles the stored number, the tenant id and the new refresh-token
                            // map, so the prompt handler can encrypt them.
                            val tmpCreds = SessionCredentials(
                                accessModel.storedMsisdn,
                                accessModel.tenantId,
                                refreshTokensMap = response.refreshTokenMap
                            )

                            Logger2.logChannel.e( "%s WebViewHybridViewModel - onCookieCompleted() credentials to encryptpassword ready", "App Flow : ")
                            hasShowPrompt(tmpCreds)
                        }
                        else {
                            accessModel.extraHeaders = response.refreshTokenMap
                            Logger2.logChannel.e("%s MainViewModel - tempRefreshTokensMap stored, isBioActive: false", "App Flow : ")
                            continueFlow()
                        }
                    } else {
                        Logger2.logChannel.e("%s MainViewModel - onCookieCompleted() check = true", "App Flow : ")
                        continueFlow()
                    }
                }
            }

            else -> {}
        }
    }

    fun onCookieError2(exception: Throwable?) {
        Logger2.logChannel.e(
            "%s MainViewModel - onCookieError() error", "App Flow : "
        )

        // Session state is cleared and the cookies are pruned before the error handler runs. The
        // pageURL query parameter of the entry URL is passed to keepPrefixedCookies.
        AccessModel.getInstance().clearAll()
        keepPrefixedCookies(false, getQueryParamFromString(AppConfig.getEntryUrl(), "pageURL"))

        // Hands the exception to ApiErrorHandler together with the code 20 and AccessPresenter.
        ApiErrorHandler.handleThrowable(exception, 20, AccessPresenter.getInstance())
    }

    fun onMenuCompleted2(response: MenuResponse?) {
        Logger2.logChannel.e("%s MainViewModel - onMenuCompleted()", "App Flow : ")
        // A null menu is routed to onMenuError2, which tries the fallback. A non-null menu clears
        // the response caches before loading, then starts the session flow.
        if (response != null) {
            ResponseCaches.getInstance().clearCaches()
            MenuModel.getInstance().loadMenu(response)
            AccessPresenter.getInstance().startSessionFlow()
        } else onMenuError2(null)
    }

    fun onMenuError2(exception: Throwable?) {
        Logger2.logChannel.e("%s MainViewModel - onMenuError() error", "App Flow : ")
        // A non-null fallback goes back through onMenuCompleted2. Because it is non-null, it
        // cannot bounce back here, so the two methods cannot loop.
        val fallback = MenuModel.getInstance().loadFallbackMenu()
        if (fallback != null) {
            onMenuCompleted2(fallback)
        } else {
            ApiErrorHandler.handleThrowable(
                exception,
                25,
                AccessPresenter.getInstance()
            )
        }
    }

    fun onNotificationsResilienceCompleted2(notifications: List<NotificationsResilienceResponse.ResilienceNotificationItem>?) {
        // Only a non-null list is stored, stamped with the current time and keyed by the
        // delegation code.
        if (notifications != null) {
            val response =
                NotificationsResilienceResponse(notifications, System.currentTimeMillis())
            NotificationsStore.getInstance().storeResponse(
                response,
                UserModel.delegationCode
            )
        }
        Logger2.logChannel.e(
            "%s MainViewModel - onNotificationsResilienceCompleted()", "App Flow : "
        )
        // The menu is fetched whether or not notifications arrived.
        fetchMenu()
    }

    fun onNotificationsResilienceError2() {
        Logger2.logChannel.e(
            "%s MainViewModel - onNotificationsResilienceError() error", "App Flow : "
        )
        // Clears the stored notifications, then completes with null so that the menu is still
        // fetched.
        NotificationsStore.getInstance().storeResponse(null, null)
        onNotificationsResilienceCompleted2(null)
    }

    fun onOverlayAnchorCompleted2(response: OverlayAnchorResponse?) {
        // A null response skips all overlay handling, but the chain below still continues.
        if (response != null) {
            Logger2.logChannel.e(
                "%s MainViewModel - onOverlayAnchorCompleted()", "App Flow : "
            )
            if (response.parameters != null) {
                // Parameters are saved under the current session id only when the response carries
                // them.
                val sessionId = UserModel.sessionId
                val parameters = OverlayParameters(response.parameters)
                OverlayModel.saveOverlayParamsForUser(sessionId, parameters)
            }
            // Both the id and the action URL must be non-empty before a view intent is deferred to
            // AnchorManager.
            if (!response.id.isNullOrEmpty() && !response.actionUrl.isNullOrEmpty()) {
                OverlayModel.setPendingId(response.actionUrl)
                OverlayModel.setOverlayId(response.id)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = parseUri(response.actionUrl)
                // The id is compared ignoring case. For example, "CONSENSI_OPPOSIZIONI" also gets
                // Highest priority, and every other id gets Low.
                if (response.id.equals("consensi_opposizioni", ignoreCase = true))
                    AnchorManager.instance.deferIntent(intent, PriorityIntentType.Highest)
                else
                    AnchorManager.instance.deferIntent(intent, PriorityIntentType.Low)
            }
        }
        // Non-employees go on to notifications, which then fetch the menu. Employees skip
        // notifications and fetch the menu directly.
        if (!UserModel.isEmployee)
            fetchNotificationsResilience()
        else {
            Logger2.logChannel.e(
                "%s MainViewModel - onOverlayAnchorCompleted() menu called", "App Flow : "
            )
            fetchMenu()
        }
    }

    fun onOverlayAnchorError2() {
        Logger2.logChannel.e("%s MainViewModel - onOverlayAnchorError() error", "App Flow : ")
        // Treats the error as an empty anchor, so the rest of the chain still runs.
        onOverlayAnchorCompleted2(null)
    }

    fun onProfileCompleted2(response: ProfileResponse?, context: Context?) {
        Logger2.logChannel.e("%s MainViewModel - onProfileCompleted()", "App Flow : ")
        // The profile is stored first, so the steps after it run with this profile in UserModel.
        UserModel.setProfile(response)
        // saveUserDevice, fetchBoDetailsForMobileNumbers and fetchOverlayAnchor each launch their
        // own coroutine. Their results may arrive in any order.
        saveUserDevice()

        PushUtils.instance.syncMsisdnAttribute(context)
        fetchBoDetailsForMobileNumbers()
        // The overlay model is reloaded before the anchor fetch whose result
        // onOverlayAnchorCompleted2 writes into it.
        OverlayModel.reload()
        fetchOverlayAnchor()
        AnalyticsTracker.updateUserHash()
        IxneBexModel.getInstance().notifyProfiled()
        AccessPresenter.getInstance().registerPushDevice()
    }

    fun onProfileError2(exception: Throwable?) {
        Logger2.logChannel.e("%s MainViewModel - onProfileError() error", "App Flow : ")
        // Unlike a notification or overlay error, a profile error stops the chain. It is handed to
        // ApiErrorHandler with the code 21.
        ApiErrorHandler.handleThrowable(exception, 21, AccessPresenter.getInstance())
    }
}
