/*
 * Fetches overlay editorial content as a cold flow that emits Loading, then Success with the
 * response body or Error. The request body comes from OverlayEditorialRequestFactory and the
 * headers from AccessModel. The URL depends on UserModel.isTm9. Failures are thrown as
 * ApiResponseException and caught downstream, so the collector always receives a Resource value
 * rather than an exception. The call runs on Dispatchers.IO through flowOn.
 */
package app.dashboard5

import api.ApiService
import app.api.exceptions.ApiResponseException
import app.extensions.orFalse
import app.model.AccessModel
import app.model.EndpointsModel
import app.network.api.StatusApi
import app.overlay.OverlayEditorialRequestFactory
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial.OverlayEditorialResponse
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OverlayEditorialRepositoryImpl(val api: ApiService) : StatusApi {

    override fun getStatus(): Flow<Resource<OverlayEditorialResponse?>> {
        return flow<Resource<OverlayEditorialResponse?>> {
            emit(Resource.Loading())
            // This is evaluated on each collection, so a change to isTm9 between collections
            // switches the endpoint the next time.
            val url = if (UserModel.isTm9) EndpointsModel.getInstance().bannersOverlayTm9EditorialUrl else EndpointsModel.getInstance().bannersOverlayEditorialUrl
            val headers = AccessModel.getInstance().allTokens
            val request = OverlayEditorialRequestFactory.create()
            val response = api.postOverlayEditorial(url, headers, request)
            if (response?.isSuccessful.orFalse() && response?.body() != null) {
                emit(Resource.Success(response.body()!!))
            } else {
                val errorStream: String? = response?.errorBody()?.charStream()?.let { reader -> reader.readText() }
                // This exception is thrown only to be caught below and emitted as Resource.Error.
                // A successful status with a null body also ends up here.
                throw ApiResponseException(null, response, errorStream, !(response?.body() != null), response?.code(), 1, null)
            }
        }.catch { e ->
            emit(Resource.Error(e))
        }.flowOn(Dispatchers.IO)
    }

}
