package app.dashboard5

import api.ApiService
import app.api.exceptions.ApiResponseException
import app.extensions.orEmpty
import app.extensions.orFalse
import app.model.AccessModel
import app.model.EndpointsModel
import app.network.api.CookieApi
import config.AppConfig
import errors.ErrorReporter
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.DeviceUserSaveRequest
import it.vodafone.myVodafoneBusiness.data.api.entity.EmptyResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginResponse
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.Logger2
import overlay.OverlayAnchorRequestFactory

/**
 * Implements CookieApi on top of ApiService. Each method returns a cold flow: collecting it first
 * emits Resource.Loading, then runs the request and emits either Resource.Success or
 * Resource.Error. Endpoints, tokens and user data are read from the AccessModel, EndpointsModel
 * and UserModel singletons when the flow is collected, not when the method is called.
 */
internal class RemoteRepositoryImpl(val api: ApiService) : CookieApi {

    override fun getSession() = flow {
        emit(Resource.Loading())

        // The device's udid is put in place of the {deviceId} placeholder in the configured URL.
        val deviceUserPutUrl =
            EndpointsModel.getInstance().deviceUserPutUrl.replace("{deviceId}", AccessModel.getInstance().udid.orEmpty())
        val requestBody =
            DeviceUserSaveRequest(UserModel.userName, UserModel.delegationCode, UserModel.msisdns)
        // The return value is not inspected, so Success below is emitted whatever the server
        // answers; only an exception thrown by the call leads to Error.
        api.updateDeviceUser(deviceUserPutUrl, requestBody)

        emit(Resource.Success(EmptyResponse()))
    }.catch {
        emit(Resource.Error(it))
    }.flowOn(Dispatchers.IO)

    override fun getTokens() = flow {
        emit(Resource.Loading())

        val url = EndpointsModel.getInstance().loginByTokenUrl
        // The login body holds only the first two entries of authHeaders, in the map's iteration
        // order. With fewer than two entries, elementAt throws IndexOutOfBoundsException, which
        // the catch emits as Error. If both entries have the same key, the second put overwrites
        // the first.
        val response = api.postLogin(url, buildMap {
            val allTokensMap = AccessModel.getInstance().authHeaders
            put(allTokensMap.keys.elementAt(0).orEmpty(), allTokensMap.values.elementAt(0).orEmpty())
            put(allTokensMap.keys.elementAt(1).orEmpty(), allTokensMap.values.elementAt(1).orEmpty())
        })
        // A request fails if the response is missing, its body is missing, or the status is not
        // successful. The boolean argument is true only for the missing cases. Unlike the cookie
        // and profile calls, no status code is passed here.
        if (response == null || response.body() == null || response.isSuccessful.orFalse().not()) {
            throw ApiResponseException(null, response, response?.errorBody()?.charStream()?.readText(), response == null || response.body() == null, null, 1, null)
        }

        val responseBody = response.body()!!
        // Only a NewSession body counts as success. Any other LoginResponse subtype ends as an
        // Error.
        if (responseBody !is LoginResponse.NewSession) {
            throw IllegalStateException("Unexpected response type")
        }

        emit(Resource.Success(responseBody))
    }.catch {
        emit(Resource.Error(it))
    }.flowOn(Dispatchers.IO)

    override fun getDeviceCookie() = flow {
        emit(Resource.Loading())

        // TM9 users post to a separate overlay anchor URL. The request body is built fresh by
        // OverlayAnchorRequestFactory on each collection.
        val url =
            if (UserModel.isTm9) EndpointsModel.getInstance().bannersOverlayTm9AnchorUrl else EndpointsModel.getInstance().bannersOverlayAnchorUrl
        val response = api.postOverlayAnchor(
            url, AccessModel.getInstance().allTokens, OverlayAnchorRequestFactory.create()
        )
        if (response == null || response.body() == null || response.isSuccessful.orFalse().not()) {
            throw ApiResponseException(null, response, response?.errorBody()?.charStream()?.readText(), response == null || response.body() == null, response?.code(), 1, null)
        }
        emit(Resource.Success(response.body()!!))
    }.catch {
        emit(Resource.Error(it))
    }.flowOn(Dispatchers.IO)

    override fun getAnonymousCookie() = flow {
        emit(Resource.Loading())

        // Logged-in users get the TM9 or SIM menu. Everyone else gets the anonymous menu.
        val url = if (UserModel.isLogged) {
            if (UserModel.isTm9) EndpointsModel.getInstance().menuTm9Url
            else EndpointsModel.getInstance().menuSimUrl
        } else {
            EndpointsModel.getInstance().menuAnonymousUrl
        }
        // Tokens are sent only for a logged-in user. An anonymous request passes an empty map
        // instead.
        val xUserAuth = if (UserModel.isLogged) AccessModel.getInstance().allTokens else emptyMap()
        val response = api.getMenu(url, xUserAuth)
        if (response == null || response.body() == null || response.isSuccessful.orFalse().not()) {
            throw ApiResponseException(null, response, response?.errorBody()?.charStream()?.readText(), response == null || response.body() == null, response?.code(), 1, null)
        }
        emit(Resource.Success(response.body()!!))
    }.catch {
        emit(Resource.Error(it))
    }.flowOn(Dispatchers.IO)

    override fun getUserCookie() = flow {
        emit(Resource.Loading())

        // Only the token names are logged, never their values
        Logger2.error("%s AccessRepositoryImpl - getProfile() allTokens: ${AccessModel.getInstance().allTokens?.keys}", "App Flow : ")

        val url = EndpointsModel.getInstance().profileUrl
        val response = api.getProfile(url, AccessModel.getInstance().allTokens)
        if (response == null || response.body() == null || response.isSuccessful.orFalse().not()) {
            throw ApiResponseException(null, response, response?.errorBody()?.charStream()?.readText(), response == null || response.body() == null, response?.code(), 1, null)
        }
        emit(Resource.Success(response.body()!!))
    }.catch {
        emit(Resource.Error(it))
    }.flowOn(Dispatchers.IO)

    override fun getRefreshCookie() = flow {
        emit(Resource.Loading())

        val url = EndpointsModel.getInstance().resilienceNotificationsUrl
        val xUserAuth = AccessModel.getInstance().allTokens

        // The state filter and the zero offset are fixed, so each collection asks for the same
        // first page.
        val response = api.getResilienceNotifications(
            url,
            xUserAuth,
            delegationCustCode = UserModel.delegationCode,
            sentLastDays = AppConfig.notificationsCategory,
            state = "READ,SENT,SUCCESS",
            limit = AppConfig.notificationsPeriod,
            offset = "0"
        )
        if (response == null || response.body() == null || response.isSuccessful.orFalse().not()) {
            throw ApiResponseException(null, response, response?.errorBody()?.charStream()?.readText(), response == null || response.body() == null, response?.code(), 1, null)
        }
        emit(Resource.Success(response.body()!!))
    }.catch {
        emit(Resource.Error(it))
    }.flowOn(Dispatchers.IO)

    /**
     * Chooses among three login paths. With cookie login enabled and skip false, it calls the
     * login-by-cookie URL with a cookie string. With cookie login enabled and skip true, it posts
     * the first two auth headers to the login-by-token URL. With cookie login disabled, whatever
     * skip is, it calls getLoginByCookie on the token URL with getLoginIbmCookie(true).
     */
    override fun getCookie(skip: Boolean, cookies: String?) = flow {
        emit(Resource.Loading())

        val loginByCookieNewEnabled = AppConfig.isCookieLoginEnabled

        val callByCookie = loginByCookieNewEnabled && !skip

        val url = if (callByCookie) {
            EndpointsModel.getInstance().loginByCookieUrl
        } else {
            EndpointsModel.getInstance().loginByTokenUrl
        }
        val cookiesForLoginByCookie = if (callByCookie) {
            // A stored non-empty recoveryCode takes priority over the cookies argument. For
            // example, recoveryCode "" and cookies "a=1" sends "a=1".
            if (AccessModel.getInstance().recoveryCode.isNullOrEmpty()) cookies else AccessModel.getInstance().recoveryCode
        } else {
            ""
        }
        // This can be true only on the cookie path, when recoveryCode is empty and cookies is
        // null. The error is reported and logged, but the request still goes ahead with the value
        // after orEmpty.
        if (cookiesForLoginByCookie == null) {
            ErrorReporter.reportError(Exception("cookiesForLoginByCookie is null or empty"),
                "cookiesForLoginByCookie is null or empty", null, true)
            Logger2.error("%s loginByCookie cookies is null or empty", "App Flow : ")
        }

        val response = if (callByCookie) {
            api.getLoginByCookie(url, cookiesForLoginByCookie.orEmpty())
        } else {
            if (loginByCookieNewEnabled) {
                api.postLogin(url, buildMap {
                    val allTokensMap = AccessModel.getInstance().authHeaders
                    put(allTokensMap.keys.elementAt(0).orEmpty(), allTokensMap.values.elementAt(0).orEmpty())
                    put(allTokensMap.keys.elementAt(1).orEmpty(), allTokensMap.values.elementAt(1).orEmpty())
                })
            } else {
                api.getLoginByCookie(url, AccessModel.getInstance().getLoginIbmCookie(true))
            }
        }
        // This uses the same failure check as getTokens, also without a status code, whichever
        // login path was taken.
        if (response == null || response.body() == null || response.isSuccessful.orFalse().not()) {
            throw ApiResponseException(null, response, response?.errorBody()?.charStream()?.readText(), response == null || response.body() == null, null, 1, null)
        }

        val responseBody = response.body()!!
        // The expected body type depends only on the flag, not on the path. Enabled requires
        // NewSession on both the cookie and the token path, while disabled requires OldSession.
        if (loginByCookieNewEnabled) {
            if (responseBody !is LoginResponse.NewSession) {
                throw IllegalStateException("Unexpected response type")
            }
        } else {
            if (responseBody !is LoginResponse.OldSession) {
                throw IllegalStateException("Unexpected response type")
            }
        }

        emit(Resource.Success(responseBody))
    }.catch {
        emit(Resource.Error(it))
    }.flowOn(Dispatchers.IO)
}
