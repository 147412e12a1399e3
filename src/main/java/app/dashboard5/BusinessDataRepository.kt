/*
 * Fetches account, invoice, asset and counter data and exposes each request as a cold Flow of
 * Resource states. Every method resolves its URL from the EndpointsModel singleton when it is
 * called, then returns a flow that emits Loading, performs the request with the current
 * AccessModel tokens, and emits Success with the body. A null response, null body or unsuccessful
 * status becomes an ApiResponseException. The trailing catch turns that exception, or any other
 * upstream one, into a Resource.Error. Because flowOn(Dispatchers.IO) comes after catch, the
 * request, the ErrorReporter calls and the error handling all run on the IO dispatcher.
 */
package app.dashboard5

import api.ApiService
import errors.ErrorReporter
import app.api.exceptions.ApiResponseException
import extensions.orEmpty
import extensions.orFalse
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.model.AccessModel
import app.model.EndpointsModel
import app.network.api.AccountApi

/**
 * Keeps no state of its own beyond the api. Tokens and UserModel values are read inside each flow,
 * so every collection uses the values current at that moment.
 */
class BusinessDataRepository(val api: ApiService) : AccountApi {

    /**
     * Nothing is sent until the flow is collected, and collecting it twice sends the request
     * twice. The URL, however, is captured once, when this method is called.
     */
    override fun getAccounts(): Flow<Resource<*>> {
        val urlService = EndpointsModel.getInstance().getRetrieveInvoicesUrl()
        return flow {

            emit(Resource.Loading())

            val headers = AccessModel.getInstance().allTokens
            // A null customerId is sent as an empty string rather than skipping the call.
            val customerId = UserModel.customerId.orEmpty()
            val response = api.getInvoices(urlService, headers, customerId)
            // A missing response, a missing body or an unsuccessful call is an error
            val isResponseNull = response == null
            val isBodyNull = response?.body() == null
            // orFalse turns a missing response into a failure: a null response gives a null
            // isSuccessful, which becomes false, so isFailed is true.
            val isFailed = !response?.isSuccessful.orFalse()
            if (isResponseNull || isBodyNull || isFailed) {
                // The error body is read as text, and it is null when there is no response or no
                // error body.
                val errorBody = response?.errorBody()?.charStream()?.readText()
                // The fourth argument is true only when the response or its body is missing. The
                // status code is null when there was no response at all.
                throw ApiResponseException(null, response, errorBody, isResponseNull || isBodyNull, response?.code(), 1, null)
            }
            // The check above has already thrown if the body was null, so the !! only restates
            // that.
            emit(Resource.Success(response?.body()!!))
        }.catch { e ->
            // manage exceptions
            emit(Resource.Error(e))

        }.flowOn(Dispatchers.IO)
    }

    override fun getBillingAccount(billingAccount: String?): Flow<Resource<*>> {
        // The {page} placeholder takes the billing account, or an empty string when it is null.
        // For example, ".../{page}" with "42" becomes ".../42".
        val urlService = EndpointsModel.getInstance().retrieveHubPageUrl.replace("{page}", billingAccount.orEmpty())
        return flow {

            emit(Resource.Loading())

            val headers = AccessModel.getInstance().allTokens

            val response = api.getSnodo(urlService, headers)
            val isResponseNull = response == null
            val isBodyNull = response?.body() == null
            val isFailed = !response?.isSuccessful.orFalse()
            if (isResponseNull || isBodyNull || isFailed) {
                val errorBody = response?.errorBody()?.charStream()?.readText()
                throw ApiResponseException(null, response, errorBody, isResponseNull || isBodyNull, response?.code(), 1, null)
            }
            emit(Resource.Success(response?.body()!!))
        }.catch { e ->
            // manage exceptions
            emit(Resource.Error(e))

        }.flowOn(Dispatchers.IO)
    }

    override fun getCustomerAccount(number: String): Flow<Resource<*>> {
        // The {billingObject} placeholder is replaced with number as given, including when number
        // is empty.
        val urlService = EndpointsModel.getInstance().boDetailsUrl.replace("{billingObject}", number)

        return flow {
            emit(Resource.Loading())

            val headers = AccessModel.getInstance().allTokens
            val response = api.getBoDetails(urlService, headers)
            val isResponseNull = response == null
            val isBodyNull = response?.body() == null
            val isFailed = !response?.isSuccessful.orFalse()
            if (isResponseNull || isBodyNull || isFailed) {
                val errorBody = response?.errorBody()?.charStream()?.readText()
                throw ApiResponseException(null, response, errorBody, isResponseNull || isBodyNull, response?.code(), 1, null)
            }
            emit(Resource.Success(response?.body()!!))

        }.catch { e ->
            // manage exceptions
            ErrorReporter.reportError(e, urlService, null, true)
            // The failure is reported against the URL before the Error is emitted. After that,
            // catch lets the flow complete normally instead of rethrowing.
            emit(Resource.Error(e))

        }.flowOn(Dispatchers.IO)
    }

    override fun getAccountManagementAssetDetail(
        tabToSearch: String,
        page: Int,
        pageSize: Int,
        searchValue: String?,
        request: Boolean,
        order: String?,
    ): Flow<Resource<*>> {
        val urlService = EndpointsModel.getInstance().accountManagementAssetDetailUrl

        return flow {
            emit(Resource.Loading())

            val headers = AccessModel.getInstance().allTokens
            // Unlike getAccounts, the customer id sent here comes from delegationCode.
            val customerId = UserModel.delegationCode.orEmpty()
            // The paging, ordering and search arguments are passed through unchanged. A null
            // searchValue or order reaches the api call as null.
            val response = api.getAssetDetails(urlService, headers, customerId, tabToSearch, page, pageSize, request, order, searchValue)
            val isResponseNull = response == null
            val isBodyNull = response?.body() == null
            val isFailed = !response?.isSuccessful.orFalse()
            if (isResponseNull || isBodyNull || isFailed) {
                val errorBody = response?.errorBody()?.charStream()?.readText()
                throw ApiResponseException(null, response, errorBody, isResponseNull || isBodyNull, response?.code(), 1, null)
            }
            emit(Resource.Success(response?.body()!!))

        }.catch { e ->
            val uri = if (!searchValue.isNullOrEmpty()) " search by number: ${searchValue.orEmpty()}" else ""
            // manage exceptions
            ErrorReporter.reportError(e, "$urlService$uri", null, true)
            // The report target is the URL with " search by number: X" appended when searchValue
            // is non-empty, otherwise the URL alone.
            emit(Resource.Error(e))

        }.flowOn(Dispatchers.IO)
    }

    override fun getCountersByMsisdn(msisdn: String, isFull: Boolean): Flow<Resource<*>> {
        val urlService = EndpointsModel.getInstance().getCounterListUrl()

        return flow {

            emit(Resource.Loading())

            val headers = AccessModel.getInstance().allTokens
            val isReferent = UserModel.isReferent

            // The third argument is always true here, while isReferent is read from UserModel on
            // each collection.
            val response = api.getCounters(urlService, headers, true, isReferent, isFull, msisdn)
            val isResponseNull = response == null
            val isBodyNull = response?.body() == null
            val isFailed = !response?.isSuccessful.orFalse()
            if (isResponseNull || isBodyNull || isFailed) {
                val errorBody = response?.errorBody()?.charStream()?.readText()
                throw ApiResponseException(null, response, errorBody, isResponseNull || isBodyNull, response?.code(), 1, null)
            }
            val counters = response?.body()!!
            // This runs on success, with no exception and a false flag, and records whether the
            // returned counter list is empty.
            ErrorReporter.reportError(
                null, urlService,
                HashMap(mapOf("counterList" to counters.isEmpty())), false
            )
            // If the report above throws, the Success is not emitted and catch emits an Error
            // instead.
            emit(Resource.Success(counters))
        }.catch { e ->
            // manage exceptions
            ErrorReporter.reportError(e, urlService, null, true)
            emit(Resource.Error(e))

        }.flowOn(Dispatchers.IO)
    }

    override fun getCounters(): Flow<Resource<*>> {
        val urlService = EndpointsModel.getInstance().getAccountManagementAssetUrl()

        return flow {
            emit(Resource.Loading())

            val headers = AccessModel.getInstance().allTokens

            val response = api.getAccountAssets(urlService, headers)
            val isResponseNull = response == null
            val isBodyNull = response?.body() == null
            val isFailed = !response?.isSuccessful.orFalse()
            if (isResponseNull || isBodyNull || isFailed) {
                val errorBody = response?.errorBody()?.charStream()?.readText()
                throw ApiResponseException(null, response, errorBody, isResponseNull || isBodyNull, response?.code(), 1, null)
            }
            // The body is non-null here because the earlier check threw otherwise.
            val assetResponse = response?.body()!!
            // Records which parts of the asset response came back empty
            ErrorReporter.reportError(
                null, urlService,
                HashMap(
                    mapOf(
                        "forwardList" to assetResponse.forwardList.isNullOrEmpty(),
                        "companyAssetList" to assetResponse.galreNiaList.isNullOrEmpty(),
                        "validatorUsersList" to assetResponse.validatorUsersList.isNullOrEmpty(),
                        "assetDetailAnchor" to (assetResponse.assetDetailAnchor == null)
                    )
                ), false
            )
            // Success is emitted only after the emptiness report. A failure inside reportError
            // would be caught below and become an Error.
            emit(Resource.Success(assetResponse))
        }.catch { e ->
            // manage exceptions
            ErrorReporter.reportError(e, urlService, null, true)
            // Each failure in this flow is reported with the asset URL and the true flag, then
            // emitted as an Error.
            emit(Resource.Error(e))

        }.flowOn(Dispatchers.IO)
    }
}
