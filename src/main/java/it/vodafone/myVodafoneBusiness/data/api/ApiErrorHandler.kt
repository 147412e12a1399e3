/*
 * Turns failed API calls into user-facing outcomes: a listener callback, an event on the store or
 * an AccessPresenter action. The three public entry points pass Retrofit error responses into
 * processErrorResponse. It reads the error body once and offers it to a fixed chain:
 * request-specific handling, HTTP 401/403 session refresh, DxL-coded 401/403, then dispatch by
 * HTTP status. The chain stops at the first step that returns true. A refresh goes through
 * AccessPresenter.showOverlay, whose callback either reruns the caller's retry lambda or shows the
 * invalid-session error. Throwables that carry no response skip the chain, and their text depends
 * only on the exception message and on whether the network is available.
 */
package it.vodafone.myVodafoneBusiness.data.api

import app.access.AccessPresenter
import app.api.exceptions.ApiResponseException
import app.model.AccessModel
import app.model.EndpointsModel
import app.model.ErrorEvent
import com.google.gson.Gson
import com.google.gson.JsonParseException as l_2
import dm.c_2
import login.StoreHolder
import timber.log.Timber
import config.AppConfig
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.DxlError
import it.vodafone.myVodafoneBusiness.data.api.entity.ErrorResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileErrorResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginRequest
import retrofit2.Response
import java.util.function.Consumer

/**
 * Centralizza la gestione degli errori delle chiamate API
 * (refresh token, re-login, messaggi all'utente).
 */
object ApiErrorHandler {

    /**
     * Returns null for a null or empty source and for malformed JSON, after logging the parse
     * exception. Callers therefore check the result with `is` instead of catching.
     */
    private fun parseJson(src: String?, clazz: Class<*>): Any? =
            try {
                if (!src.isNullOrEmpty()) Gson().fromJson(src, clazz) else null
            } catch (e: l_2) {
                Timber.e(e.localizedMessage)
                null
            }

    /**
     * Yields the message field of an ErrorResponse, or an empty string when the body is malformed
     * or has no message. dispatchErrorMessage treats that empty result as the cue for the generic
     * text.
     */
    private fun extractErrorMessage(src: String): String =
            try {
                (Gson().fromJson(src, ErrorResponse::class.java)?.message ?: "")
            } catch (e: l_2) {
                Timber.e(e.localizedMessage)
                ""
            }

    /**
     * Trasforma il codice di errore (APP-1, WEB-x, ...) in un testo per l'utente,
     * preso dalla configurazione o, in mancanza, dalle risorse.
     */
    private fun resolveErrorMessage(msg: String?): String? {
        // A null code maps to null, which handleSpecificErrors treats as not resolved.
        if (msg == null) return null
        return try {
            // Substring checks are tried from top to bottom, so a text containing both "WEB-2" and
            // "WEB-3" gets the WEB-2 message. Each branch prefers the remote errorMessages text
            // and falls back to a bundled string resource. Unknown codes get the remote default,
            // or an empty string when that is missing. That empty string is not null, so it still
            // counts as resolved upstream.
            when {
                msg.contains("APP-1") ->
                    EndpointsModel.getInstance().errorMessages?.app1Tm9User ?:
                        BusinessApplication.getResourceString(R.string.APP_1_MSG)

                msg.contains("WEB-2") ->
                    EndpointsModel.getInstance().errorMessages?.web2UserNotFound ?:
                        BusinessApplication.getResourceString(R.string.WEB_2_MSG)

                msg.contains("WEB-3") ->
                    EndpointsModel.getInstance().errorMessages?.web3IncorrectPassword ?:
                        BusinessApplication.getResourceString(R.string.WEB_3_MSG)

                msg.contains("WEB-4") ->
                    EndpointsModel.getInstance().errorMessages?.web4NotValidUserStatus ?:
                        BusinessApplication.getResourceString(R.string.WEB_4_MSG)

                msg.contains("WEB-5") ->
                    EndpointsModel.getInstance().errorMessages?.web5OneTimePasswordUser ?:
                        BusinessApplication.getResourceString(R.string.WEB_5_MSG)

                msg.contains("WEB-6") ->
                    EndpointsModel.getInstance().errorMessages?.web6SimUnlockCodeStillLocked ?:
                        BusinessApplication.getResourceString(R.string.WEB_6_MSG)

                msg.contains("WEB-7") ->
                    EndpointsModel.getInstance().errorMessages?.web7EmailUnlockStillLocked ?:
                        BusinessApplication.getResourceString(R.string.WEB_7_MSG)

                msg.contains("User with profile not authorized") ->
                    EndpointsModel.getInstance().errorMessages?.userWithProfileNotAuthorized ?:
                        BusinessApplication.getResourceString(R.string.USER_NO_BUSINESS_MSG)

                else ->
                    EndpointsModel.getInstance().errorMessages?.default ?: ""
            }
        } catch (t: Throwable) {
            // Any failure while looking up texts is logged at debug level and reported as null.
            Timber.d(t.localizedMessage)
            null
        }
    }

    /* --------------------------------------------------
     * Public entry-points
     * -------------------------------------------------- */

    /**
     * Gestione errori per chiamate che terminano con un **Throwable**.
     */
    fun handleThrowable(t: Throwable?, requestCode: Int, listener: ApiListener?) {
        // Request codes 1, 23, 24 and 30 end the request without any error being shown, whatever
        // the throwable.
        if (isSilentErrorCode(requestCode)) {
            listener?.onRequestEnd(requestCode)
            return
        }
        if (t is ApiResponseException && t.response != null) {
            // This path passes no retry parameters or success callback, so request 12 gets no
            // specific handling and a successful refresh retries nothing. DashboardRepository
            // keeps the body it read as the message.
            processErrorResponse(t.response, requestCode, listener, rawBody = t.errorCode ?: t.message)
            return
        }
        // Any other throwable, including an ApiResponseException without a response, is reported
        // as a network failure.
        handleNetworkError(t, requestCode, listener)
    }

    /**
     * Gestione errori per chiamate che arrivano **già con** `Response`.
     */
    fun handleResponseError(response: Response<*>?, requestCode: Int, listener: ApiListener?) {
        // No retry callback and no retry parameters are passed, so a successful refresh after
        // 401/403 reruns nothing and request 12 gets no specific handling.
        processErrorResponse(response, requestCode, listener)
    }

    /**
     * Wraps the caller's retry lambda so its result is discarded, matching the Unit-returning
     * callback that processErrorResponse runs after a refresh; a null lambda stays null.
     */
    fun handleResponseErrorWithRetry(
            response: Response<*>?,
            requestCode: Int,
            listener: ApiListener?,
            onSuccessCallback: (() -> Any?)?  // Solo per refresh token
    ) {
        processErrorResponse(
                response,
                requestCode,
                listener,
                onSuccessCallback?.let { retry -> { retry(); Unit } }
        )
    }

    /* --------------------------------------------------
     * Internal helpers
     * -------------------------------------------------- */

    private fun isSilentErrorCode(code: Int): Boolean =
            code == 1 ||
                    code == 23 ||
                    code == 24 ||
                    code == 30

    /** Path di errore centrale **/
    @JvmOverloads
    fun processErrorResponse(
            response: Response<*>?,
            requestCode: Int,
            listener: ApiListener?,
            onSuccessCallback: (() -> Unit)? = null,
            retryParams: Map<String, Any>? = null,
            rawBody: String? = null
    ) {
        // With no response or no listener nothing at all is reported, not even onRequestEnd.
        if (response == null || listener == null) return
        // Every step runs inside this try, so an exception thrown by any handler or listener
        // callback is only logged and the rest of the chain is skipped.
        try {
            // The error body is read once (here, or by the repository that threw it) and shared by
            // every step, because reading it consumes it; no body becomes an empty string.
            val raw = rawBody ?: response.errorBody()?.string() ?: ""
            // Errori specifici per tipo di richiesta
            if (handleSpecificErrors(response, requestCode, listener, raw, retryParams)) return
            // Sessione scaduta (401/403)
            if (handleUnauthorized(
                            response, requestCode, listener, raw, retryParams, onSuccessCallback
                    )
            ) return
            // Controllo DxL
            if (handleGenericDxlError(
                            response, requestCode, listener, raw, retryParams, onSuccessCallback
                    )
            ) return
            // Reached only when no earlier step claimed the error.
            dispatchErrorMessage(response, requestCode, listener, raw)
        } catch (t: Throwable) {
            Timber.e(t.localizedMessage)
        }
    }

    //  Gestione 401/403 e refresh
    /**
     * @return `true` se l'errore è stato gestito (spegne il resto della catena)
     */
    private fun handleUnauthorized(
            response: Response<*>,
            requestCode: Int,
            listener: ApiListener?,
            rawBody: String,
            retryParams: Map<String, Any>?,
            onSuccessCallback: (() -> Unit)?
    ): Boolean {
        // Any HTTP 401 or 403 is claimed by this step, whether or not a refresh is attempted.
        val isUnauthorized = (response.code() == 401 || response.code() == 403)
        if (isUnauthorized) {
            // A refresh is tried only when there is a stored id, AppConfig enables refresh and the
            // auth headers are not empty. If any of these fails, the invalid-session error is
            // shown at once.
            if (AccessModel.getInstance().hasStoredId() && AppConfig.instance.isRefreshTokenEnabled() && !AccessModel.getInstance().authHeaders.isNullOrEmpty()) {
                Timber.i(
                        "%s ApiErrorManager - 401 or 403 call refresh token",
                        "App Flow : "
                )
                // The overlay reports the refresh result through the consumer. On success the
                // retry callback runs; it is null when the call came from handleResponseError or
                // handleThrowable. On failure the session is declared invalid. The listener gets
                // no callback from this path.
                AccessPresenter.getInstance().showOverlay(Consumer<Boolean> { isRefreshSuccessful ->
                    if (isRefreshSuccessful) onSuccessCallback?.invoke() else {
                        Timber.i("%s ApiErrorManager - processExpiredSessionError() - showInvalidSessionError", "App Flow : ")
                        AccessPresenter.getInstance().showInvalidSessionError(
                                BusinessApplication.getResourceString(R.string.api_error_invalid_session)
                        )
                    }
                })
            } else {
                // The logged flag shows whether empty auth headers were among the failed
                // conditions.
                Timber.i(
                        "%s ApiErrorManager - processExpiredSessionError - 401 or 403 dont call refresh token for some reasons, refreshtoken is null or empty: %s",
                        "App Flow : ",
                        AccessModel.getInstance().authHeaders.isNullOrEmpty()
                )
                AccessPresenter.getInstance().showInvalidSessionError(
                        BusinessApplication.getResourceString(R.string.api_error_invalid_session)
                )
            }
            return true
        }
        return false
    }

    /* Gestione errori specifici per codice richiesta (login, onboarding, profilo) */
    private fun handleSpecificErrors(
            response: Response<*>?,
            requestCode: Int,
            listener: ApiListener,
            rawBody: String,
            retryParams: Map<String, Any>?
    ): Boolean {
        // Returns true only when a request-specific case fully handled the error; otherwise the
        // chain goes on with the same body.
        when (requestCode) {

            /* --------  ACCESS FLOW -------- */
            12 -> {
                // Request 12 is handled only when retry parameters are supplied, which none of the
                // public wrappers in this object pass.
                if (retryParams != null) {
                    try {
                        // The casts expect accessType as an Int, isFromOtp as a Boolean and
                        // loginRequest as a LoginRequest or null. A missing or mistyped entry
                        // throws; the catch below logs it, and the case is left unhandled.
                        val accessType = retryParams["accessType"] as Int
                        val loginReq = retryParams["loginRequest"] as LoginRequest?
                        val isFromOtp = retryParams["isFromOtp"] as Boolean

                        // An empty or malformed body parses to null, fails the DxlError check and
                        // skips straight to the OTP re-post.
                        val error = parseJson(rawBody, DxlError::class.java)
                        if (error is DxlError) {
                            val errBody = error.errors
                            // Only a DxlError with exactly two entries qualifies; the second entry
                            // supplies the internal code and the message checked below.
                            if (errBody != null && errBody.size == 2) {
                                val errorItem = errBody[1]
                                val internalCode = errorItem.internalCode
                                if (internalCode != null && internalCode.toInt() == 602) {
                                    // For internal code 602 the credentials are stored as a
                                    // challenge, with accessType 1 passed as true. A null
                                    // loginRequest skips this step but not the message handling.
                                    loginReq?.let {
                                        AccessModel.getInstance().setChallenge(
                                                it.username, it.password, accessType == 1
                                        )
                                    }

                                    // A null text means the code could not be resolved. The case
                                    // then falls through to the OTP re-post instead of being
                                    // handled.
                                    val msg = resolveErrorMessage(errorItem.message)
                                    if (msg != null) {
                                        // With a logged-in store, the OTP flow re-posts the
                                        // credentials and reports the resolved text to the
                                        // listener. Other flows post an ErrorEvent carrying both
                                        // the raw and the resolved message. When the store is not
                                        // logged in nothing is shown, yet the error still counts
                                        // as handled.
                                        if (StoreHolder.getStore().isLoggedIn) {
                                            if (isFromOtp) {
                                                if (loginReq != null) {
                                                    c_2.i().m(Pair(loginReq.username, loginReq.password))
                                                    listener.onRequestError(requestCode, msg, null)
                                                }
                                            } else {
                                                StoreHolder.getStore().post(ErrorEvent(errorItem.message, msg))
                                            }
                                        }
                                        return true      // gestito
                                    }
                                }
                            }
                        }
                        // se non abbiamo riconosciuto il caso,
                        // eventualmente post dei login request
                        if (isFromOtp && loginReq != null) c_2.i().m(Pair(loginReq.username, loginReq.password))
                    } catch (t: Throwable) {
                        // A failed cast or parse skips the credential re-post, and the request
                        // falls through as unhandled.
                        Timber.e(t.localizedMessage)
                    }
                }
            }

            // Request 20 always opens the anonymous app, whatever the status or body.
            20 -> {
                AccessPresenter.getInstance().openAnonymousApp()
                return true
            }

            // For these request codes, a DxL body with code 609 or 610 just ends the request
            // quietly; any other body continues down the chain.
            40, 41, 44, 45, 46 -> {
                try {
                    val dxl = parseJson(rawBody, DxlError.DxlGenericError::class.java)
                    if (dxl is DxlError.DxlGenericError &&
                            (dxl.code == 609 || dxl.code == 610)
                    ) {
                        listener.onRequestEnd(requestCode)
                        return true
                    }
                } catch (t: Throwable) {
                    Timber.e(t.localizedMessage)
                }
            }

            // Request 21 opens the anonymous app only when the body parses as a
            // ProfileErrorResponse with a non-null error.
            21 -> {
                try {
                    val profile = parseJson(rawBody, ProfileErrorResponse::class.java)
                    if (profile is ProfileErrorResponse && profile.error != null) {
                        AccessPresenter.getInstance().openAnonymousApp()
                        return true
                    }
                } catch (t: Throwable) {
                    Timber.e(t.localizedMessage)
                }
            }
        }
        return false
    }

    /* GENERIC DxL 401 / 403 */
    private fun handleGenericDxlError(
            response: Response<*>?,
            requestCode: Int,
            listener: ApiListener?,
            rawBody: String,
            retryParams: Map<String, Any>?,
            onSuccessCallback: (() -> Unit)?
    ): Boolean {
        // Runs after handleUnauthorized, so it only sees responses whose HTTP status is neither
        // 401 nor 403 but whose body carries DxL code 401 or 403. A body without a code, or with
        // any other code, leaves the error unclaimed.
        return try {
            val err = parseJson(rawBody, DxlError.DxlGenericError::class.java)
            if (err is DxlError.DxlGenericError) {
                val code = err.code ?: return false
                if (code == 401 || code == 403) {
                    Timber.i(
                            "%s ApiErrorManager processGenericDxlError - 401 or 403 call refresh token",
                            "App Flow : "
                    )
                    // Unlike the HTTP path, this refresh checks only the stored id and the
                    // AppConfig switch, not the auth headers.
                    if (AccessModel.getInstance().hasStoredId() && AppConfig.instance.isRefreshTokenEnabled()) {
                        // Same overlay contract as handleUnauthorized: retry on success,
                        // invalid-session error otherwise. The listener is not called.
                        AccessPresenter.getInstance().showOverlay(Consumer<Boolean> { isRefreshSuccessful ->
                            if (isRefreshSuccessful) {
                                        onSuccessCallback?.invoke()
                            } else {
                                        Timber.i(
                                                "%s ApiClient - configuration() - showInvalidSessionError IF",
                                                "App Flow : "
                                        )
                                        AccessPresenter.getInstance().showInvalidSessionError(
                                                BusinessApplication.getResourceString(R.string.api_error_invalid_session)
                                        )
                            }
                        })
                    } else {
                        Timber.i(
                                "%s ApiClient - configuration() - showInvalidSessionError ELSE",
                                "App Flow : "
                        )
                        AccessPresenter.getInstance().showInvalidSessionError(
                                BusinessApplication.getResourceString(R.string.api_error_invalid_session)
                        )
                    }
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } catch (t: Throwable) {
            Timber.e(t.localizedMessage)
            false
        }
    }

    /* Messaggio generico → UI (dismiss/feedback) */
    private fun dispatchErrorMessage(
            response: Response<*>?,
            requestCode: Int,
            listener: ApiListener?,
            rawBody: String
    ) {
        // A body with no message field falls back to the generic error text.
        var message = extractErrorMessage(rawBody)
        if (message == "") message = BusinessApplication.getResourceString(R.string.api_error_generic_error)

        var bwb: String? = null
        val headers = response?.headers()
        // The X-Bwb-Action response header, when present, is passed to the listener together with
        // the error text; otherwise null is passed.
        if (headers != null && headers["X-Bwb-Action"] != null) {
            bwb = headers["X-Bwb-Action"]
        }
        // Delegate to the centralized handler
        handleHttpError(response, requestCode, listener, message, bwb)
    }

    /* Smistamento dell'errore in base al codice HTTP */
    private fun handleHttpError(
            response: Response<*>?,
            requestCode: Int,
            listener: ApiListener?,
            message: String,
            bwbAction: String?
    ) {
        if (response != null) {
            // Status 304 and 604 end the request without an error. Status 404 and 503 both show
            // the 503 text instead of the body's message. Any unlisted status reports the
            // extracted message.
            when (response.code()) {
                304 -> listener?.onRequestEnd(requestCode)
                404 -> listener?.onRequestError(
                        requestCode, BusinessApplication.getResourceString(R.string.api_error_503), bwbAction
                )
                503 -> listener?.onRequestError(
                        requestCode, BusinessApplication.getResourceString(R.string.api_error_503), bwbAction
                )
                604 -> listener?.onRequestEnd(requestCode)
                // Status 600 marks the session invalid and reopens the app without calling the
                // listener.
                600 -> {
                    Timber.i("%s ApiErrorManager - manageErrorCodes DO OPEN APP", "App Flow : ")
                    AccessModel.getInstance().setSessionValid(false)
                    AccessPresenter.getInstance().doOpenApp(null)
                }
                // Status 601 clears all stored access data and resets the session, also without
                // calling the listener.
                601 -> {
                    AccessModel.getInstance().clearAll()
                    SessionResetHelper.reset(AccessPresenter.getInstance())
                }
                else -> listener?.onRequestError(requestCode, message, bwbAction)
            }
        } else listener?.onRequestError(requestCode, message, bwbAction)
    }

    /* --- Gestione errori di network / timeout --- */
    fun handleNetworkError(t: Throwable?, requestCode: Int, listener: ApiListener?) {
        // With no throwable or no listener nothing is reported.
        if (t == null || listener == null) return
        // Example: "Read timeout" matches case-insensitively and yields the timeout text.
        // "Connection reset" yields the certificate-pinning text when the network is available and
        // the network text when it is not.
        val msg = when {
            // A missing message, or one that fails the contains check for "timeout", gets a text that
            // depends only on whether the network is available.
            t.message.isNullOrEmpty() -> {
                if (BusinessApplication.isNetworkAvailable()) BusinessApplication.getResourceString(R.string.vf_error_pinning_certificate)
                else BusinessApplication.getResourceString(R.string.api_error_network)
            }
            (t.message as String).contains("timeout", true) -> BusinessApplication.getResourceString(R.string.vf_error_timeout)
            else -> {
                if (BusinessApplication.isNetworkAvailable()) BusinessApplication.getResourceString(R.string.vf_error_pinning_certificate)
                else BusinessApplication.getResourceString(R.string.api_error_network)
            }
        }
        // Network errors never carry a bwb action, so null is always passed.
        listener.onRequestError(requestCode, msg, null)
    }
}
