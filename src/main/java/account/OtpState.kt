package account

import it.vodafone.myVodafoneBusiness.data.api.entity.DeleteAccountErrorResponse

/**
 * State of an OTP request or check in DeleteAccountViewModel: Idle before the first result, then
 * the outcome of the last response (404 NotFound, 401 Unauthorized, a readable error body, or any
 * other failure).
 */
sealed class OtpState {
    object Idle : OtpState()
    object Success : OtpState()
    class NotFound : OtpState()
    class Unauthorized : OtpState()
    class Failure : OtpState()
    class ErrorResponse(val data: DeleteAccountErrorResponse) : OtpState()
}
