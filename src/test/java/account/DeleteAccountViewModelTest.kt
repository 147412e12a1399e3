package account

import android.app.Application
import android.os.Looper
import app.api.exceptions.ApiResponseException
import app.network.api.ProfileApi
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.DeleteAccountErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteAccountViewModelTest {
    /** Answers the OTP request as the delete-account endpoint does: an unknown user gets HTTP 404, a rate-limited one its error body. */
    private val server = object : ProfileApi {
        override fun getCustomerProfile(id: String, type: String): Flow<Resource<DeleteAccountErrorResponse>> = TODO()

        override fun getProfile(tid: String): Flow<Resource<DeleteAccountErrorResponse>> =
            if (tid.isEmpty()) flowOf(Resource.Error(ApiResponseException("unknown", Response.error<Any>(404, "".toResponseBody()), null, false, 404)))
            else flowOf(Resource.Loading(DeleteAccountErrorResponse(null, "too many requests", "429")))
    }

    @Test
    fun otpRequestErrorsKeepTheirOwnStates() {
        val viewModel = DeleteAccountViewModel(server)
        viewModel.requestOtp("")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.otpRequestStateFlow.value is OtpState.NotFound)
        assertTrue(viewModel.verifyStateFlow.value is OtpState.Idle)

        viewModel.requestOtp("user@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.otpRequestStateFlow.value
        assertTrue(state is OtpState.ErrorResponse && state.data.message == "too many requests")
    }
}
