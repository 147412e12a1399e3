/*
 * Builds cold flows that fetch dashboard configuration and a news list, each emitting Loading
 * first, then either Success with the response body or Error with the failure. An unsuccessful
 * response or a missing body is thrown as an ApiResponseException inside the flow, so the
 * downstream catch turns it into an Error emission instead of failing the collector. flowOn moves
 * the network work onto the IO dispatcher. Only the authenticated configuration request is
 * retried, and only when the token refresher allows it.
 */
package app.dashboard5

import api.ApiService
import app.auth.session.TokenRefresher
import errors.ErrorReporter
import app.api.exceptions.ApiResponseException
import extensions.currentDateIso
import extensions.replaceQueryValue
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.home.DashboardConfigurationResponse
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.model.NewsStoryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import app.model.AccessModel
import app.model.EndpointsModel
import app.network.api.SettingsApi
import kotlin.io.readText

class DashboardRepository constructor(val api: ApiService, val tokenRefresher: TokenRefresher) :
    SettingsApi {

    override fun getPreferences(): Flow<Resource<DashboardConfigurationResponse>> {
        // The URL is chosen once, when the method is called, not again on each collection.
        val url =
            if (UserModel.isTm9) EndpointsModel.getInstance().dashboardConfigurationTm9Url else EndpointsModel.getInstance().dashboardConfigurationUrl
        return flow {
            emit(Resource.Loading())
            val response = api.getDashboardConfig(url, AccessModel.getInstance().allTokens)
            if (response?.body() == null || !response.isSuccessful) {
                val errorString = response?.errorBody()?.charStream()?.readText()
                // The error body is read at most once here; the code argument is null when the
                // response itself is null.
                throw ApiResponseException(errorString, response, null, response?.body() == null, response?.code(), if (errorString == null) 1 else 0, null)
            }
            response.body()!!.let {
                // Logged as a non-error event whose flag is true when the configuration list is
                // null or empty.
                ErrorReporter.reportError(null, url, HashMap(mapOf("dashboardConfigurationList" to it.dashboardConfiguration.isNullOrEmpty())), false)
                emit(Resource.Success(it))
            }

        }.retry(3) { cause ->
            // the token refresher decides whether another attempt is made
            tokenRefresher.refreshSession(cause)
        }.catch {
            // Reached only after retry gives up: up to three re-collections, each allowed only
            // when refreshSession returns true; every retried run emits Loading again.
            ErrorReporter.reportError(it, url, null, true)
            emit(Resource.Error(it))
        }.flowOn(Dispatchers.IO)
    }

    override fun getSettings(): Flow<Resource<DashboardConfigurationResponse>> {
        val url =
            EndpointsModel.getInstance().dashboardConfigurationAnonymousUrl
        return flow {
            emit(Resource.Loading())
            // This anonymous request sends no tokens and has no retry, so any failure goes
            // straight to catch.
            val response = api.getDashboardConfigPublic(url)
            if (response?.body() == null || !response.isSuccessful) {
                val errorString = response?.errorBody()?.charStream()?.readText()
                throw ApiResponseException(errorString, response, null, response?.body() == null, response?.code(), if (errorString == null) 1 else 0, null)
            }
            response.body()!!.let {
                ErrorReporter.reportError(null, url, HashMap(mapOf("dashboardConfigurationListAnonymous" to it.dashboardConfiguration.isNullOrEmpty())), false)
                emit(Resource.Success(it))
            }

        }.catch {
            ErrorReporter.reportError(it, url, null, true)
            emit(Resource.Error(it))
        }.flowOn(Dispatchers.IO)
    }

    override fun getNotificationSettings(isMarked: Boolean): Flow<Resource<NewsStoryResponse>> {
        // The date filter is computed when the flow is built, so a flow collected later still
        // carries that earlier date.
        val url = EndpointsModel.getInstance().newsListUrl.replaceQueryValue("{contenttype}", "TXT")
            .replaceQueryValue("{all}", isMarked.toString()).replaceQueryValue("{dateFilter}",
                currentDateIso()
            )
        return flow {
            emit(Resource.Loading())
            val response = api.getNews(url, AccessModel.getInstance().allTokens)
            if (response?.body() == null || !response.isSuccessful) {
                val errorString = response?.errorBody()?.charStream()?.readText()
                throw ApiResponseException(errorString, response, null, response?.body() == null, response?.code(), if (errorString == null) 1 else 0, null)
            }
            response.body()!!.let {
                emit(Resource.Success(it))
            }

        }.catch {
            // Unlike the configuration flows, failures here are emitted without being reported.
            emit(Resource.Error(it))
        }.flowOn(Dispatchers.IO)
    }
}
