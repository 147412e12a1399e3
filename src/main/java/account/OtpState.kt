package account

import it.vodafone.myVodafoneBusiness.data.api.entity.DeleteAccountErrorResponse

/**
 * State of an OTP request or check in DeleteAccountViewModel: Idle before the first result, then
 * the outcome of the last response (404 NotFound, 401 Unauthorized, a readable error body, or any
 * other failure). DeleteAccountFragment reads the same type as DeleteAccountState, by the kind of
 * each outcome: a code that could not be sent (404), a wrong code (401), any other error.
 */
sealed class OtpState {
    object Idle : OtpState()
    object Loading : OtpState()
    object Success : OtpState()
    sealed class SendFailed : OtpState()
    sealed class InvalidOtp : OtpState()
    sealed class GenericError : OtpState()
    class NotFound : SendFailed()
    class Unauthorized : InvalidOtp()
    class Failure : GenericError()
    class ErrorResponse(val data: DeleteAccountErrorResponse) : GenericError()
}
