/*
 * Wraps two account-deletion calls on ApiService as cold flows that each emit Loading, then either
 * Success with the response body or Error. Each flow reads its URL from the EndpointsModel
 * singleton and its auth headers from AccessModel when collected, so both singletons must be
 * filled before collection. A failed or bodiless response is thrown as an ApiResponseException,
 * and the catch operator turns it into an emitted Error rather than letting it reach the
 * collector.
 */
package app.dashboard5

import api.ApiService
import app.api.exceptions.ApiResponseException
import app.extensions.orFalse
import app.model.AccessModel
import app.model.EndpointsModel
import app.network.api.ProfileApi
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.DeleteAccountErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteAccountRepositoryImpl(val api: ApiService) : ProfileApi {

    /**
     * Despite its name, this sends the email and OTP to the delete-account URL through
     * api.deleteAccount.
     */
    override fun getCustomerProfile(email: String, otp: String): Flow<Resource<DeleteAccountErrorResponse?>> {
        return flow<Resource<DeleteAccountErrorResponse?>> {
            emit(Resource.Loading())
            val url = EndpointsModel.getInstance().deleteAccountUrl
            val headers = AccessModel.getInstance().allTokens
            val response = api.deleteAccount(url, headers, email, otp)
            // Success needs both a successful status and a non-null body, so a successful response
            // with no body still goes to the else branch; orFalse makes a null response fail the
            // check.
            if (response?.isSuccessful.orFalse() && response?.body() != null) {
                emit(Resource.Success(response.body()!!))
            } else {
                // The error body is read into a string here so its text goes into the exception;
                // it stays null when there is no response or no error body.
                val errorStream: String? = response?.errorBody()?.charStream()?.let { reader -> reader.readText() }
                throw ApiResponseException(null, response, errorStream, !(response?.body() != null), response?.code(), 1, null)
            }
        }.catch { e ->
            emit(Resource.Error(e))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This follows the same pattern, but sends only the email to the request-OTP URL through
     * getDeleteAccountStatus.
     */
    override fun getProfile(email: String): Flow<Resource<DeleteAccountErrorResponse?>> {
        return flow<Resource<DeleteAccountErrorResponse?>> {
            emit(Resource.Loading())
            val url = EndpointsModel.getInstance().deleteAccountRequestOtpUrl
            val headers = AccessModel.getInstance().allTokens
            val response = api.getDeleteAccountStatus(url, headers, email)
            if (response?.isSuccessful.orFalse() && response?.body() != null) {
                emit(Resource.Success(response.body()!!))
            } else {
                val errorStream: String? = response?.errorBody()?.charStream()?.let { reader -> reader.readText() }
                throw ApiResponseException(null, response, errorStream, !(response?.body() != null), response?.code(), 1, null)
            }
        }.catch { e ->
            emit(Resource.Error(e))
        }.flowOn(Dispatchers.IO)
    }

}
