/*
 * Turns the profile API's resource flows into two observable OTP states, one for requesting a code
 * by email and one for verifying it. Each call launches a collector in viewModelScope, so it stops
 * when the view model is cleared. Every emitted resource is mapped to an OtpState and written to
 * that operation's own MutableStateFlow. Both flows start Idle, and if calls overlap, the last
 * write wins.
 */
package account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.exceptions.ApiResponseException
import app.network.api.ProfileApi
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.DeleteAccountErrorResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DeleteAccountViewModel(private val repository: ProfileApi) : ViewModel() {

    private val _otpRequestState = MutableStateFlow<OtpState>(OtpState.Idle)
    val otpRequestStateFlow: StateFlow<OtpState> = _otpRequestState

    private val _verifyState = MutableStateFlow<OtpState>(OtpState.Idle)
    val verifyStateFlow: StateFlow<OtpState> = _verifyState


    /**
     * Only an ApiResponseException with an HTTP response picks a specific state: 404 gives
     * NotFound and 401 gives Unauthorized, while 500 gives Failure. A missing response, a null
     * error or any other exception type also gives Failure.
     */
    private fun mapErrorToState(res: Resource<*>): OtpState {
        val e = res.error
        if (e is ApiResponseException) {
            val code = e.response?.code()
            return when (code) {
                404 -> OtpState.NotFound()
                401 -> OtpState.Unauthorized()
                else -> OtpState.Failure()
            }
        }
        return OtpState.Failure()
    }

    fun requestOtp(email: String) {
        viewModelScope.launch {
            repository.getProfile(email).collect { res ->
                while (true) {
                    val prev = _otpRequestState.value
                    val newState: OtpState = when (res) {
                        is Resource.Error -> mapErrorToState(res)
                        is Resource.Loading -> {
                            // A Loading resource becomes ErrorResponse only when it carries a
                            // DeleteAccountErrorResponse. Any other payload, including none,
                            // becomes Failure.
                            val data = res.data
                            if (data is DeleteAccountErrorResponse) {
                                OtpState.ErrorResponse(data)
                            } else {
                                OtpState.Failure()
                            }
                        }

                        is Resource.Success -> OtpState.Success

                        }
                    if (_otpRequestState.compareAndSet(prev, newState)) break
                }
            }
        }
    }

    /**
     * Uses the same mapping as requestOtp but writes to verifyStateFlow, so the two operations can
     * be observed separately.
     */
    fun verifyOtp(email: String, otp: String) {
        viewModelScope.launch {
            repository.getCustomerProfile(email, otp).collect { res ->
                while (true) {
                    val prev = _verifyState.value
                    val newState: OtpState = when (res) {
                        is Resource.Error -> mapErrorToState(res)
                        is Resource.Loading -> {
                            val data = res.data
                            if (data is DeleteAccountErrorResponse) {
                                OtpState.ErrorResponse(data)
                            } else {
                                OtpState.Failure()
                            }
                        }

                        is Resource.Success -> OtpState.Success

                    }
                    if (_verifyState.compareAndSet(prev, newState)) break
                }
            }
        }
    }

}
