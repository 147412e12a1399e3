/*
 * Decides whether a failed API call may be retried and, when it may, runs the credential exchange.
 * AccessModel supplies the stored-id check and the auth headers, and it receives the new token and
 * headers afterwards. EndpointsModel supplies the login-by-token URL. Every failure after the
 * request starts ends in the generic catch and returns false.
 */
package app.auth.session

import api.ApiService
import app.api.exceptions.ApiResponseException
import app.extensions.orFalse
import app.model.AccessModel
import app.model.EndpointsModel
import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * Exchanges the stored credentials for a new session token when an API call
 * fails with HTTP 401 or 403.
 */
class TokenRefresher(private val api: ApiService) {

    /**
     * Exchange credentials for a new token and store it.
     *
     * @return `true` — token refreshed: safe to retry the original call
     *         `false` — no exchange was needed or the exchange failed: do NOT retry
     */
    suspend fun refreshSession(e: Throwable): Boolean {
        // Without a stored id there is nothing to exchange.
        if (!AccessModel.getInstance().hasStoredId()) {
            return false
        }
        // Only an ApiResponseException with status 401 or 403 gets past here, so a 500 or any
        // other exception returns false without a network call.
        if (e !is ApiResponseException || (e.statusCode != 401 && e.statusCode != 403)) {
            return false
        }
        timber.log.Timber.i("%s TokenRefresher - an api gets 401 or 403", "App Flow : ")

        val headersMap = AccessModel.getInstance().authHeaders
        // Only the first two entries, in the map's iteration order, are sent, and a missing entry
        // becomes an empty key and value. For example, a single stored header {A: x} gives {A: x,
        // "": ""}.
        val headerKey1 = headersMap.keys.elementAtOrNull(0).orEmpty()
        val headerValue1 = headersMap.values.elementAtOrNull(0).orEmpty()
        val headerKey2 = headersMap.keys.elementAtOrNull(1).orEmpty()
        val headerValue2 = headersMap.values.elementAtOrNull(1).orEmpty()
        val header = mapOf(headerKey1 to headerValue1, headerKey2 to headerValue2)

        return try {
            val response = api.postLogin(
                url = EndpointsModel.getInstance().loginByTokenUrl,
                request = header
            )

            val isResponseNull = response == null
            val isBodyNull = response?.body() == null
            // A null response, a null body or a non-success status is turned into an
            // ApiResponseException, which the catch below converts to false.
            if (isResponseNull || isBodyNull || !response?.isSuccessful.orFalse()) {
                val errorString = response?.errorBody()?.charStream()?.readText()
                throw ApiResponseException(null, response, errorString, isResponseNull || isBodyNull, null, 1, null)
            }

            val responseBody = response?.body()!!
            // Only a NewSession body stores the token and headers. Any other type reaches error(),
            // which throws IllegalStateException and likewise ends as false.
            when (responseBody) {
                is LoginResponse.NewSession -> {
                    AccessModel.getInstance().setRefreshToken(responseBody.authToken)
                    AccessModel.getInstance().setHeaders(responseBody.tokenExchangeMap)
                    true
                }
                else -> {
                    error("Unexpected response type")
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            false
        }
    }

}
